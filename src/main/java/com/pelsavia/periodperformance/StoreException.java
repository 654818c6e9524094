package com.pelsavia.periodperformance;

/** A store period performance job cannot be done; its message becomes the job's error text. */
public class StoreException extends Exception
{
    public StoreException(String msg)
    {
        super(msg);
    }

    /**
     * Keeps the original failure, such as a row set error, as the cause.
     */
    public StoreException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
