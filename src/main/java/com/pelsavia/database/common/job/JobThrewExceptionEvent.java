package com.pelsavia.database.common.job;

/**
 * Special version of a {@link JobFailedEvent} that indicates that an exception
 * was thrown during the job execution.
 */
public class JobThrewExceptionEvent 
    extends JobFailedEvent
{
    /**
     * Kept here because JobFailedEvent holds no error of its own.
     */
    private final Throwable m_error;
    
    /**
     * Creates a new <code>JobThrewExceptionEvent</code> instance.
     *
     * @param job The job that failed due to exception.
     * @param error The exception thrown by the job.
     */
    public JobThrewExceptionEvent(Job job, Throwable error)
    {
        super(job);
        m_error = error;
    }
    
    @SuppressWarnings("nls")
	@Override
	public String toString()
	{
        // Falls back from the localized message to the plain message and then to toString(), so
        // some text is always shown.
        String message = m_error.getLocalizedMessage();
        if ( message == null )
        {
            message = m_error.getMessage();
            if ( message == null )
            {
                message = m_error.toString();
            }
        }
        return "Error in " + getJob().toString() + " :  " + m_error.getClass().getSimpleName() + " (" + message + ")";
    }
}
