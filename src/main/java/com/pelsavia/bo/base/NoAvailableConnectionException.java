package com.pelsavia.bo.base;

/**
 * Business rule exception signalling that no connection is available.
 *
 */
public class NoAvailableConnectionException extends BusinessRuleException
{
    /**
     * Fixed serial version; changing it breaks deserialization of instances serialized before the
     * change.
     */
    static final long serialVersionUID = 132749034096722700L;

    /**
     * Constructor for <code>NoAvailableConnectionException</code>.
     *
     * @param s a message that's displayed to the caller
     */
    public NoAvailableConnectionException(String s)
    {
        // The message goes to BusinessRuleException unchanged.
        super(s);
    }

    /**
     * Constructor for <code>NoAvailableConnectionException</code>.
     *
     * @param s a message that's displayed to the caller
     * @param cause the initial cause of this exception
     */
    public NoAvailableConnectionException(String s, Throwable cause)
    {
        // Keeps the underlying failure as the cause so the original stack trace is not lost.
        super(s, cause);
    }
}
