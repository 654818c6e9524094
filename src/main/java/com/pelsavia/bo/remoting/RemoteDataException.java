package com.pelsavia.bo.remoting;

/**
 * This class is an exception wrapper for exceptions from the remoteDataSaver or remoteDataLoader.
 *
 * @see RemoteDataSaver
 * @see RemoteDataLoader
 */
public class RemoteDataException extends Exception
{
    /**
     * Creates a new exception with the given message.
     *
     * @param cause string comprising of error message and optional context
     *
     * @see java.lang.Exception
     */
    public RemoteDataException(String cause)
    {
        // The parameter is the message text, not a Throwable cause.
        super(cause);
    }

    /**
     * Creates a new exception with the given message and throwable.
     *
     * @param cause string comprising of error message and optional context
     * @param e the originating exception.
     *
     * @see java.lang.Exception
     */
    public RemoteDataException(String cause, Throwable e)
    {
        // Keeps the originating exception as the cause.
        super(cause, e);
    }
}
