package com.pelsavia.bo.events;

import com.pelsavia.PhoenixException;

/**
* This class is used for any exceptions that occur while working with business objects.
*
* <pre>
* <b>Note:</b> This class is for internal use only.
* </pre>
*/

public class MessageObjectException extends PhoenixException
{
	/**
	 * @param strMessage			Exception error message from superclass.
	 * @param thE					Nested exception from another exception.
	 */
	public MessageObjectException(String strMessage, Throwable thE)
	{
		// The cause is kept so the row set or reflection failure stays in the chain.
		super(strMessage, thE);
	}

	/**
	 * @param strMessage			Exception error message from superclass.
	 */
	public MessageObjectException(String strMessage)
	{
		super(strMessage);
	}
}
