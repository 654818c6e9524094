package com.pelsavia.pvapplets.common.report;

import java.util.Base64;

/**
 * Base64 decoding of report content sent by the server (line breaks in the text are allowed).
 */
public class B64
{
	/**
	 * The MIME decoder skips characters outside the base64 alphabet instead of rejecting them.
	 */
	public static byte[] decode(byte[] encoded)
	{
		return Base64.getMimeDecoder().decode(encoded);
	}
}
