package com.pelsavia.database.common.job;

/**
 * Event fired when a <code>Job</code> has failed.
 */
public class JobFailedEvent extends BaseJobEvent
{

	/**
	 * Creates a <code>JobFailedEvent</code> instance.
	 * @param job The failed job.
	 */
	public JobFailedEvent(Job job)
	{
		super(job);
	}
}
