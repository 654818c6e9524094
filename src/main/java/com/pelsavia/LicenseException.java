package com.pelsavia;

/**
 * Occurs when an operation is invoked for which you are not licensed.
 * 
 * @see PhoenixException
 */
public class LicenseException extends PhoenixException {

    /**
     * Serial version identifier needed for serialization versioning.
     */
    static final long serialVersionUID = -2517467360335656608L;

    /**
     * Constructor.
     * 
     * @param strMessage
     *            The message describing the exception.
     * @param thE
     *            The original exception.
     * 
     * @see PhoenixException
     */
    public LicenseException(final String strMessage, final Throwable thE) {
        // The cause is stored by PrimaveraException and printed after this exception's own trace.
        super(strMessage, thE);
    }

    /**
     * Constructor.
     * 
     * @param strMessage
     *            The message describing the exception.
     * @see PhoenixException
     */
    public LicenseException(final String strMessage) {
        // Builds the exception with a message only, so there is no original exception to report.
        super(strMessage);
    }
}
