package com.pelsavia.database.common.job;

import com.pelsavia.database.common.locale.StringLocalizer;

/**
 * Error class thrown when a value is not found
 */
public class ValueNotFound 
	extends Exception
{
	/**
	 * serial verson uid
	 */
	private final static long serialVersionUID = 3335181028918496140L;
	
	/**
	 * A key that identifies a specific value that was needed but not found
	 */
	private final String m_key;

	/**
	 * Create a value not found excpetion. This has a key attached for
	 * identification purposes.
	 * @param key the key of of the value that was needed but not found
	 */
	public ValueNotFound(String key)
	{
		m_key = key;
	}
	
	@Override
	public String getMessage()
	{
	    // Throwable.toString() calls getLocalizedMessage(), so the message is the localized text
	    // prefixed by the class name.
	    return toString();
	}
	
	@Override
	public String getLocalizedMessage()
	{
	    // The missing key is passed as argument {0} of the template.
	    return StringLocalizer.get("dbmt.error.valuenotdefined", new String[] {m_key}); //$NON-NLS-1$
	}
}
