package com.pelsavia.integration.client.xml.sync;

/**
 * Unchecked failure of a synchronisation step, with a message and optionally the cause.
 */
public class SyncRuntimeException extends RuntimeException
{
    public SyncRuntimeException(String message)
    {
        super(message);
    }

    /**
     * Keeps the cause so the wrapped checked exception and its stack stay reachable.
     */
    public SyncRuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
