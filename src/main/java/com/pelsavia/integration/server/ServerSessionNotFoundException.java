package com.pelsavia.integration.server;

import com.pelsavia.ServerException;

/**
 * An exception indicating that the server could not locate a session given the information provided with a service request.
 *
 */
public class ServerSessionNotFoundException extends ServerException { 

    /** 
     * Create an exception.
     * @param message The message that uniquely identifies the exception.
     * @param e A Throwable object.
     * The assigned message can be localized.
     */
    public ServerSessionNotFoundException(String message, Throwable e) {
        // Both message and cause go straight to ServerException. This class adds no state, so only
        // its type sets it apart and lets callers catch a missing session on its own.
        super(message,e);
    }

    /** 
     * Create an exception.
     * @param message The message that uniquely identifies the exception.
     * The assigned message can be localized.
     */
    public ServerSessionNotFoundException(String message ) {
        super(message);
    }
    
    
}
