package com.pelsavia.integration.app.schedcomp.exceptions;

/**
 * Exception thrown to indicate an inconsistent data state condition.
 */
public class ComparisonStateException extends Exception
{
    /**
     * Constructor.
     *
     * @param message The exception message.
     */
    public ComparisonStateException(String message)
    {
        super(message);
    }
}
