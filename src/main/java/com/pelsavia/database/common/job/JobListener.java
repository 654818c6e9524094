package com.pelsavia.database.common.job;

/**
 * Interface for defining listeners for job progress, success, failure, etc.
 */
public interface JobListener
{
	
	/**
	 * Notification of a job starting.
	 * @param evt The event object for which this method was called.
	 * @param isIndeterminate Flag that indicates if the running job can determine its progress.
	 */
	void jobStarting(JobStartingEvent evt, boolean isIndeterminate);
	
	/**
	 * Notification of a job finishing.
	 * @param evt The event object for which this method was called.
	 */
	void jobFinished(JobFinishedEvent evt);
	
	/**
	 * Notification of a job failing.
	 * @param evt the event object for which this method was called.
	 */
	void jobFailed(JobFailedEvent evt);
	
	/**
	 * Notification of a job making 'progress'.
	 * @param processedStatements The number of statements that have been executed in this job.
	 * @param totalStatements The total number of statements in this job.
	 */
	void jobProgressed(int processedStatements, int totalStatements);
}
