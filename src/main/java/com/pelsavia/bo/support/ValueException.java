package com.pelsavia.bo.support;

import com.pelsavia.PhoenixException;

/**
 * Indicates that value is not a valid representation of a value of its type
 * (e.g,. 0.342, -34.3423 for positive2DecimalValue)
 */


public class ValueException extends PhoenixException
{
	/**
	 * Keeps the cause as the chained exception.
	 */
	public ValueException(String strMessage, Throwable thE)
	{
		super(strMessage, thE);
	}

	public ValueException(String strMessage)
	{
		super(strMessage);
	}

}
