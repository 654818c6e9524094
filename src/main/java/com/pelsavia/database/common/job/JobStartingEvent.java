package com.pelsavia.database.common.job;

/**
 * Event fired when a <code>Job</code> is starting.
 */
public class JobStartingEvent 
	extends BaseJobEvent
{

	/**
	 * Creates a <code>JobStartingEvent</code> instance.
	 * @param job The job that is starting.
	 */
    public JobStartingEvent(Job job)
	{
		super(job);
	}

}
