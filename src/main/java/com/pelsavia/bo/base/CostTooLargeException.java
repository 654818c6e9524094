package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;

/**
 * CostTooLargeException is an exception that is thrown
 * when the cost value entered exceeds the maximum allowed limit
 */

public class CostTooLargeException
extends PhoenixException
{
    /**
     * serial version UID
     */
    static final long serialVersionUID = 8122068788844404861L;

    /**
     * m_contextInfo error context information. (i.e. which field was too large)
     */
    private String m_contextInfo;

    /**
     * Standard exception with just a message.
     *
     * @param message the message
     */
    public CostTooLargeException(String message)
    {
        // The context stays null unless one of the context constructors is used.
        super(message);
    }

    /**
     * Standard cause exception
     *
     * @param message the message
     * @param cause exception cause
     */
    public CostTooLargeException(String message, Throwable cause)
    {
        super(message,cause);
    }

    /**
     * Phoenix Exception for clients...
     *
     * @param message the message
     * @param context context info
     */
    public CostTooLargeException(String message, String context)
    {
        this(message);
        // Set after the chained constructor, so only the message and context are kept, with no
        // cause.
        m_contextInfo = context;
    }

    /**
     * Phoenix Exception for clients...
     *
     * @param message the message
     * @param context context info
     * @param cause original exception
     */
    public CostTooLargeException(String message, String context, Throwable cause)
    {
        this(message, cause);
        m_contextInfo = context;
    }

    /**
     * Get string value of this Exception
     * @return String String value of this exception
     */
    @Override
    public String toString()
    {
        // toString shows only the localized message, with no class name, so the context never
        // appears in it.
        return this.getLocalizedMessage();
    }

    /**
     * method to get the context information (i.e. which field is too large)
     * @return String  The context information (i.e. which field is too large)
     */
    public String getContext()
    {
        return m_contextInfo;
    }
}
