/*
 * A ValueException subtype built from a single message string.
 */
package com.pelsavia.bo.support;

public class ValueTooLargeException extends ValueException
{
	public ValueTooLargeException(String strMessage)
	{
		super(strMessage);
	}
}
