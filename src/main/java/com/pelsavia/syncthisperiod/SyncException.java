package com.pelsavia.syncthisperiod;

/** A sync this period job cannot be done; its message becomes the job's error text. */
public class SyncException extends Exception
{
    public SyncException(String msg)
    {
        super(msg);
    }

    /**
     * The cause is kept so the logged stack trace shows the underlying failure.
     */
    public SyncException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
