package com.pelsavia.database.common.job;

/**
 * Object to watching progress of a job
 */
public class JobWatcher
{
	/**
	 * True until stopped
	 */
	private boolean m_continue = true;

	/**
	 * Stop watching job progress
	 */
	public synchronized void stop()
	{
		// Both methods are synchronized so that a stop from one thread is seen by the thread
		// polling isContinue.
		m_continue = false;
	}
	
	/**
	 * @return True until a stop message has been received by this watcher.
	 */
	public synchronized boolean isContinue()
	{
		return m_continue;
	}
}
