/*
 * A ValueException subtype built from a single message string.
 */
package com.pelsavia.bo.support;

public class DurationTooLargeException extends ValueException
{
	public DurationTooLargeException(String strMessage)
	{
		super(strMessage);
	}

}
