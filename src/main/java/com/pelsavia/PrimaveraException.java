package com.pelsavia;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for all exceptions thrown as part of the application framework.
 * 
 * @see PhoenixException
 * @see LicenseException
 */
public class PrimaveraException extends Exception implements Serializable {

    /**
     * Serial version identifier needed for serialization versioning.
     */
    static final long serialVersionUID = 2674557801083570176L;

    /**
     * Printed between this exception's trace and the original one, so readers can see where the
     * nested trace begins.
     */
    private static final String sOriExceptionHeader = "Original Exception:";

    /**
     * This member variable stores the original exception that triggered this
     * exception.
     */
    private Throwable m_origThrowable = null;
    /**
     * This member variable stores a StringWriter version of the stack trace of
     * the original error. It is only used after removal of the original
     * exception and after replacement of the original exception by its stack
     * trace in the form of a string.
     * 
     * @see PrimaveraException#removeOriginalException
     */
    private String m_origStackTrace = null;

    /**
     * All subclass constructors should include the same parameters and pass the
     * constructor on to this PrimaveraException constructor. This allows the
     * stack trace from the original Throwable to be included with the stack
     * trace for this PrimaveraException.
     * 
     * @param strMessage
     *            A message describing the error.
     * @param thE
     *            The original exception.
     */
    public PrimaveraException(final String strMessage, final Throwable thE) {
        // The cause is not passed to Exception, so getCause() returns null. The original is
        // reachable only through m_origThrowable and the overrides below.
        super(strMessage);
        this.m_origThrowable = thE;
    }

    /**
     * Constructor. Creates a new exception from an error message.
     * 
     * @param strMessage
     *            Exception description.
     */
    public PrimaveraException(final String strMessage) {
        super(strMessage);
    }

    @Override
    public void printStackTrace() {
        super.printStackTrace(System.err);
        // A live original exception takes priority. The stored text is printed only after
        // removeOriginalException has replaced the original exception with it.
        if (this.m_origThrowable != null) {
            System.err.println(sOriExceptionHeader);
            this.m_origThrowable.printStackTrace(System.err);
        } else if (this.m_origStackTrace != null) {
            System.err.println(sOriExceptionHeader);
            System.err.print(this.m_origStackTrace);
        }
    }

    @Override
    public void printStackTrace(final PrintStream s) {
        super.printStackTrace(s);
        // Same order as printStackTrace(): own trace, then the header, then the original trace or
        // its saved text.
        if (this.m_origThrowable != null) {
            s.println(sOriExceptionHeader);
            this.m_origThrowable.printStackTrace(s);
        } else if (this.m_origStackTrace != null) {
            s.println(sOriExceptionHeader);
            s.print(this.m_origStackTrace);
        }
    }

    @Override
    public void printStackTrace(final PrintWriter s) {
        super.printStackTrace(s);
        // PrintWriter version of the same printing rule.
        if (this.m_origThrowable != null) {
            s.println(sOriExceptionHeader);
            this.m_origThrowable.printStackTrace(s);
        } else if (this.m_origStackTrace != null) {
            s.println(sOriExceptionHeader);
            s.print(this.m_origStackTrace);
        }
    }

    @Override
    public StackTraceElement[] getStackTrace() {
        // The returned array has this exception's frames first, then the original exception's
        // frames. For example, 3 own frames plus 4 original frames give 7, with the original
        // frames at positions 3 to 6. Once the original exception is removed, only the own frames
        // are returned.
        final StackTraceElement[] ste = super.getStackTrace();
        if (this.m_origThrowable == null) {
            return ste;
        }
        final StackTraceElement[] origSte =
            this.m_origThrowable.getStackTrace();
        final StackTraceElement[] newSte =
            new StackTraceElement[ste.length + origSte.length];
        System.arraycopy(ste, 0, newSte, 0, ste.length);
        System.arraycopy(origSte, 0, newSte, ste.length, origSte.length);
        return newSte;
    }

    /**
     * Returns whether the application exception was caused by a SQL exception.
     * 
     * @return Returns true if the caused by exception was a SQL exception,
     *         false if not.
     */
    public boolean isSQLExceptionThrown() {
        // Checks only the direct original exception, not deeper nested causes.
        if (this.m_origThrowable != null
            && this.m_origThrowable instanceof java.sql.SQLException) {
            return true;
        }
        return false;
    }

    /**
     * This method returns the original exception associated with this
     * exception.
     * 
     * @return Throwable The original exception.
     */
    public Throwable getOriginalException() {
        return this.m_origThrowable;
    }

    /**
     * This method removes the original exception associated with this
     * exception. For batch exceptions the original exceptions of all contained
     * exceptions are removed, for a nested PrimaveraException the removal is
     * delegated to it. Otherwise the stack trace of the original exception is
     * kept as a String and printed at the end of this exception's stack trace.
     */
    public void removeOriginalException() {
        // Returns early when there is no original exception, even for a BatchException with
        // entries. So a batch made without a cause leaves its entries untouched.
        if (this.m_origThrowable == null) {
            return;
        }
        if (this instanceof BatchException) {
            // For a batch, each entry handles its own removal. The batch's own original exception
            // is kept.
            removeOriginalExceptionInBatch((BatchException) this);
        } else if (this.m_origThrowable instanceof BatchException) {
            // When the original exception is itself a batch, removal is done in its entries, and
            // the batch stays attached as the original exception.
            removeOriginalExceptionInBatch((BatchException) this.m_origThrowable);
        } else if (this.m_origThrowable instanceof PrimaveraException) {
            ((PrimaveraException) this.m_origThrowable)
                .removeOriginalException();
        } else {
            // Only a non-PrimaveraException original is turned into text. It then becomes
            // unreachable as an object, but its trace is still printed.
            final StringWriter sw = new StringWriter();
            this.m_origThrowable.printStackTrace(new PrintWriter(sw));
            this.m_origStackTrace = sw.toString();
            this.m_origThrowable = null;
        }
    }

    /**
     * Removes the original exceptions of all exceptions in the given batch.
     * 
     * @param ex
     *            the batch exception to process.
     */
    private void removeOriginalExceptionInBatch(final BatchException ex) {
        // Assumes the list holds no nulls. A null entry here would throw NullPointerException.
        final List<ServerException> exceptions = ex.getExceptionList();
        for (final Iterator<ServerException> iterator = exceptions.iterator(); iterator
            .hasNext();) {
            final ServerException exception = iterator.next();
            exception.removeOriginalException();
        }
    }
}
