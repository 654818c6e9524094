package com.pelsavia.infr.db;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.SQLException;

/**
 * Wraps an SQLException and adds an extended message. Every overridden accessor delegates to the
 * wrapped exception.
 */
public class PSQLException extends SQLException
{
    static final long serialVersionUID = -1479576637850111938L;

    private String m_strExtendedMessage;

    /** The original exception details. */
    protected SQLException m_BaseException = null;

    /**
     * The base exception must be non-null, because every delegating method dereferences it. The
     * superclass is built with no message, state or code.
     */
    public PSQLException(SQLException baseSQLException,
                           String strExtendedMessage)
    {
        m_BaseException = baseSQLException;
        m_strExtendedMessage = strExtendedMessage;
    }


    // **************************************************************************
    // Methods overridden from java.sql.SQLException
    // **************************************************************************

    /**
     * Override getMessage to return the original exception's message, plus
     * the extended message.
     *
     * @return the text describing the exception.
     */
    public String getMessage()
    {
        // Plain concatenation with no separator. A null extended message appears as "null".
        return m_BaseException.getMessage() + m_strExtendedMessage;
    }


    /**
     * Invoke the printStackTrace() method of the original m_BaseException.
     */
    public void printStackTrace()
    {
        // Prints the wrapped exception's trace, not the place where this wrapper was created.
        m_BaseException.printStackTrace();
    }


    /**
     * Invoke the printStackTrace( PrintStream ) method of the
     * original m_BaseException.
     *
     * @param ps 	the print steam to output the stack trace to.
     */
    public void printStackTrace(PrintStream ps)
    {
        m_BaseException.printStackTrace(ps);
    }


    /**
     * Invoke the printStackTrace( PrintWriter ) method of the
     * original m_BaseException.
     *
     * @param pw 		the PrintWriter to output the stack trace to.
     */
    public void printStackTrace(PrintWriter pw)
    {
        m_BaseException.printStackTrace(pw);
    }


    /**
     * Invoke the toString() method of the original m_BaseException.
     * @return the description of the m_BaseException.
     */
    public String toString()
    {
        return m_BaseException.toString();
    }

    /**
     * Invoke the getErrorCode() method of the original m_BaseException.
     *
     * @return 	The error code for this exception
     * @see		java.sql.SQLException#getErrorCode
     */
    public int getErrorCode()
    {
        return m_BaseException.getErrorCode();
    }


    /**
     * Invoke the getNextException() method of the original m_BaseException.
     *
     * @return	The next SQLException in the chain, or null if none.
     * @see		java.sql.SQLException#getNextException
     */
    public SQLException getNextException()
    {
        return m_BaseException.getNextException();
    }


    /**
     * Invoke the getSQLState() method of the original m_BaseException.
     *
     * @return	The SQLState ID for this exception
     * @see		java.sql.SQLException#getSQLState
     */
    public String getSQLState()
    {
        return m_BaseException.getSQLState();
    }


    /**
     * Invoke the setNextException( SQLException ) method of the original m_BaseException.
     *
     * @param s    The SQLexception to set as the next exception in the chain.
     * @see        java.sql.SQLException#setNextException
     */
    public void setNextException(SQLException s)
    {
        // The chain is changed on the wrapped exception, which is where getNextException reads it.
        m_BaseException.setNextException(s);
    }
}
