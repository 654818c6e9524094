/*
 * A ValueException subtype that keeps an optional context string alongside its message and
 * optional cause.
 */
package com.pelsavia.bo.support;

public class CostTooLargeException extends ValueException
{
	/**
	 * Stays null unless built by one of the two context-taking constructors.
	 */
	private String context;

	public CostTooLargeException(String strMessage)
	{
		super(strMessage);
	}

	public CostTooLargeException(String strMessage, Throwable thrown)
	{
		super(strMessage, thrown);
	}

	public CostTooLargeException(String strMessage, String context)
	{
		this(strMessage);
		this.context = context;
	}

	public CostTooLargeException(String strMessage, String context, Throwable thrown)
	{
		this(strMessage, thrown);
		this.context = context;
	}

	/** Return the localized message. */
	@Override
	public String toString()
	{
		// The text comes from getLocalizedMessage, so no class name is prefixed.
		return getLocalizedMessage();
	}

	public String getContext() { return context; }

}
