package com.pelsavia.integration.app.schedcomp.exceptions;

/**
 * Exception thrown to indicate a problem with comparison data.
 */
public class ComparisonDataException extends Exception
{
    /**
     * Constructor.
     *
     * @param message The exception message.
     */
    public ComparisonDataException(String message)
    {
        super(message);
    }
}
