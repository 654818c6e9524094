package com.pelsavia;

/**
 * Base class for server exceptions.
 */
public class ServerException extends PrimaveraException {

    /**
     * Serial version identifier needed for serialization versioning.
     */
    static final long serialVersionUID = -4727483161007956620L;

    /**
     * The source of this exception.
     */
    private Object m_source;

    /**
     * Constructor.
     * 
     * @param strMessage
     *            A message describing the exception.
     * @param thE
     *            The original exception.
     * @see PrimaveraException#PrimaveraException(String, Throwable)
     */
    public ServerException(final String strMessage, final Throwable thE) {
        // The cause is stored as the original exception by PrimaveraException.
        super(strMessage, thE);
    }

    /**
     * Constructor.
     * 
     * @param strMessage
     *            A message describing the exception.
     * @see PrimaveraException#PrimaveraException(String)
     */
    public ServerException(final String strMessage) {
        // Builds the exception with a message only.
        super(strMessage);
    }

    /**
     * This method allows you to get the caller that caused this exception. For
     * generic exceptions this may be null; however, for exceptions arising
     * from batch processing this will indicate the business object that caused
     * the problem.
     * 
     * @return the exception source
     */
    public Object getSource() {
        // For batch entries, this is the Integer index set by BatchException. It is null until
        // setSource is called.
        return this.m_source;
    }

    /**
     * This method allows you to set the caller that caused this exception. For
     * generic exceptions this may be null; however, for exceptions arising
     * from batch processing this will indicate the business object that caused
     * the problem.
     * 
     * @param obj
     *            the exception source
     */
    public void setSource(final Object obj) {
        // Any object is accepted here, but BatchException.getExceptionsByIndex casts the source to
        // Integer. So exceptions placed in a batch should hold only Integer or null sources.
        this.m_source = obj;
    }
}
