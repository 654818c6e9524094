/*
 * A ValueException subtype built from a single message string.
 */
package com.pelsavia.bo.support;

public class PercentTooLargeException extends ValueException
{
	public PercentTooLargeException(String strMessage)
	{
		super(strMessage);
	}
}
