/*
 * A ValueException subtype built from a single message string.
 */
package com.pelsavia.bo.support;

public class UnitsPerTimeTooLargeException extends ValueException
{
	public UnitsPerTimeTooLargeException(String strMessage)
	{
		super(strMessage);
	}

}
