package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

/** A failure reported by the collaboration server or its library. */
public class CollaborationException extends PhoenixException
{
    public CollaborationException(String message)
    {
        super(message);
    }

    public CollaborationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /** With the server's error code. */
    public CollaborationException(String message, long code)
    {
        // Delegates with a null cause, keeping the code.
        this(message, code, null);
    }

    public CollaborationException(String message, long code, Throwable cause)
    {
        super(message, cause);
        this.code = code;
    }

    /**
     * Stays 0 unless a constructor that takes a code was used.
     */
    private long code;

    public long getCode()
    {
        return code;
    }
}
