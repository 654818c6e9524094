package com.pelsavia.integration.client;

import com.pelsavia.PrimaveraException;

/**
 * Basic exception of the client API.
 * 
 * This exception preserves the underlying reason of the exception via the
 * getCause method.
 * 
 */
public class ClientException extends PrimaveraException
{
    /**
     * Create a ClientException with the given message and Throwable.
     * 
     * @param strMessage
     * @param thE
     */
    public ClientException(String strMessage, Throwable thE)
    {
        // The cause passed here is what getCause later returns.
        super(strMessage, thE);
    }

    /**
     * Create a ClientException with the given message.
     * 
     * @param strMessage
     */
    public ClientException(String strMessage)
    {
        super(strMessage);
    }
}
