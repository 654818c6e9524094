/*
 * A ValueException subtype built from a single message string.
 */
package com.pelsavia.bo.support;

public class InvalidNumberFormatException extends ValueException
{
	public InvalidNumberFormatException(String strMessage)
	{
		super(strMessage);
	}

}
