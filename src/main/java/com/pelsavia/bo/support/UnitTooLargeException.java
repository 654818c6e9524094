/*
 * A ValueException subtype built from a single message string.
 */
package com.pelsavia.bo.support;

public class UnitTooLargeException extends ValueException
{
	public UnitTooLargeException(String strMessage)
	{
		super(strMessage);
	}

}
