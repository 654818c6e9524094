/*
 * Returns a new Guid's bytes turned into text by ByteEncoder.
 */
package com.pelsavia.bo.base.util;

import com.pelsavia.common.ByteEncoder;
import com.pelsavia.common.Guid;

public class GuidHelper
{

	public static String getEncodedGuid()
	{
		return String.valueOf(ByteEncoder.encode(new Guid().toByteArray()));
	}
}
