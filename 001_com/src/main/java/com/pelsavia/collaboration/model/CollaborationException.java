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
}
