package com.pelsavia.integration.app.schedcomp.exceptions;

/**
 * Exception thrown to indicate an error during comparison.
 */
public class ComparisonException extends Exception
{
    /**
     * Constructor.
     *
     * @param message The exception message.
     */
    public ComparisonException(String message)
    {
        super(message);
    }
}
