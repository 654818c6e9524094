package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;

/**
 * A checked exception class that indicates a mediator recoverable error has occurred.
 *
 */
public class MediatorException extends ServerException
{
    /**
     * Constructs an exception with a cause.
     * @param message The message that uniquely identifies the exception.
     * @param e A Throwable object.
     */
    public MediatorException(String message, Throwable e)
    {
	// Adds no state of its own. The type alone lets callers tell a recoverable mediator error
	// apart from other ServerExceptions.
	super(message, e);
    }

    /** 
     * Constructs an exception.  
     * @param message The message that uniquely identifies the exception.
     */
    public MediatorException(String message)
    {
	super(message);
    }
}
