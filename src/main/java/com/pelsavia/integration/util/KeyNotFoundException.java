package com.pelsavia.integration.util;

import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Indicates that a business object key was not found.
 */
public class KeyNotFoundException extends BusinessObjectException
{
	/**
	 * Constructor.
	 *
	 * @param  strMessage   the exception's details message
	 * @param  cause        the inner exception
	 */
	public KeyNotFoundException(String strMessage, 
			Throwable cause)
	{
		super(strMessage, cause);
	}

	/**
	 * Constructor used to create an exception with just an error message.
	 *
	 * @param  strMessage   the exception's details message
	 */
	public KeyNotFoundException(String strMessage)
	{
		super(strMessage);
	}
}
