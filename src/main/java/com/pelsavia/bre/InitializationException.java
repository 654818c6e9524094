package com.pelsavia.bre;

/**
 * The business rule engine application could not be set up, or is used before it is.
 */
public class InitializationException extends RuntimeException
{
    /**
     * A fixed id, so the serialized form does not depend on a computed value.
     */
    private static final long serialVersionUID = 2213608117652430931L;

    public InitializationException(String message)
    {
        super(message);
    }

    public InitializationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
