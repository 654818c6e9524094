package com.pelsavia.database.common.job;

/**
 * Event fired when a <code>Job</code> has finished.
 */
public class JobFinishedEvent 
	extends BaseJobEvent
{
	
    /**
     * The error that prevented the job from completing normally or <code>null</code> if the job
     * completed normaly.
     */
	private final Throwable m_error;
	
	/**
	 * Creates a <code>JobFinishedEvent</code> instance where the job completed normally.
	 * @param job The job that finished.
	 */
	public JobFinishedEvent(Job job)
	{
		// A normal finish is a finish with a null error.
		this(job, null);
	}

	/**
	 * Creates a <code>JobFinishedEvent</code> instance where the job was completed abnormally due to an
	 * error.
	 * @param job The job that finished.
	 * @param error the error that prevented the job from completing normally or <code>null</code> if the
	 * job completed normaly.
	 */
	public JobFinishedEvent(Job job, Throwable error)
	{
		super(job);
		m_error = error;
	}

	/**
	 * @return The error that prevented the job from completing normally or <code>null</code> if the job
	 * completed normaly.
	 */
	public final Throwable getError()
	{
		return m_error;
	}
}
