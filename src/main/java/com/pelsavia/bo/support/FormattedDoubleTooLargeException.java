/*
 * A ValueException subtype built from a single message string.
 */
package com.pelsavia.bo.support;

public class FormattedDoubleTooLargeException extends ValueException
{
	public FormattedDoubleTooLargeException(String strMessage)
	{
		super(strMessage);
	}
}
