package com.pelsavia.integration.client.bo;

import com.pelsavia.integration.client.ClientException;

/**
 * This is convenience superclass for exceptions that involve business objects.
 * These may include business objects containing invalid data or relationship
 * problems between business objects.
 *
* @see InvalidFieldException
 */
@SuppressWarnings("serial")
public class BusinessObjectException extends ClientException
{
    /**
     * Constructs a <code>BusinessObjectException</code> with specified message
     * and cause.
     * @param strMessage message related to this exception.
     * @param thE cause of this exception.
     */
    public BusinessObjectException(String strMessage, Throwable thE)
    {
        // Keeps the cause for chaining. BOIterator.getAll wraps PrmRowSetException through this
        // constructor.
        super(strMessage, thE);
    }

    /**
     * Constructs a <code>BusinessObjectException</code> with specified message.
     * @param strMessage message related to this exception.
     */
    public BusinessObjectException(String strMessage)
    {
        // No cause is recorded with this form.
        super(strMessage);
    }
}
