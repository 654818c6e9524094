package com.pelsavia.database.common.job;

/**
 * Convenience base class for JobListener implementations.<br>
 * Contains no-op implementations for all JobListener methods.
 * Specializations need only override some methods.
 */
public abstract class JobListenerAdaptor 
	implements JobListener
{

	/**
	 * A 'no-op' implementation of {@link JobListener#jobFailed jobFailed}.
	 */
	public void jobFailed(JobFailedEvent evt)
	{
	}

	/**
	 * A 'no-op' implementation of {@link JobListener#jobFinished jobFinished}.
	 */
	public void jobFinished(JobFinishedEvent evt)
	{
	}

	/**
	 * A 'no-op' implementation of {@link JobListener#jobProgressed jobProgressed}.
	 */
	public void jobProgressed(int processedStatements, int totalStatements)
	{
	}

	/**
	 * A 'no-op' implementation of {@link JobListener#jobStarting jobStarting}.
	 */
	public void jobStarting(JobStartingEvent evt, boolean isIndeterminate)
	{
	}

}
