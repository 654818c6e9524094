package com.pelsavia.collaboration.model;

/** The collaboration server cannot be reached or refuses the logon. */
public class CollaborationConnectionException extends CollaborationException
{
    /**
     * Both constructors pass straight to CollaborationException; this one has no cause.
     */
    public CollaborationConnectionException(String message)
    {
        super(message);
    }

    /**
     * This one keeps the underlying failure as the cause.
     */
    public CollaborationConnectionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
