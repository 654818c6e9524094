package com.pelsavia.collaboration.model;

/** The requested object is not on the collaboration server. */
public class CollaborationNotFoundException extends CollaborationException
{
    /**
     * Neither constructor sets a server code, so getCode returns 0.
     */
    public CollaborationNotFoundException(String message)
    {
        super(message);
    }

    public CollaborationNotFoundException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
