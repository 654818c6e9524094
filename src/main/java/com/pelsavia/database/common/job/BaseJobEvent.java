package com.pelsavia.database.common.job;

/**
 * The base event for {@link Job} events.
 */
@SuppressWarnings("nls")
class BaseJobEvent
{
	/**
	 * The job associated with this event
	 */
	private final Job m_job;

	/**
	 * Creates a new job event on the specified job.
	 * @param job The job this event is associated with.
	 */
	public BaseJobEvent(Job job)
	{
		m_job = job;
	}
	
	/**
	 * @return The job associated with the event.
	 */
	public Job getJob()
	{
		return m_job;
	}

}
