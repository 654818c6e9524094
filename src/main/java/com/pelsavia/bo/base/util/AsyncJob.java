/*
 * Runs a caller's PhxRunnable once on the thread pool and reports through the caller's
 * QProxyObject. If the paired AsyncTimeoutJob fires first, sendDelayedResponse creates a RUNNING
 * job record and pushes its id instead, and execute later writes the final COMPLETE or FAILED
 * status to that record instead of pushing a result.
 */
package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.server.JobService;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.enm.JobType;
import com.pelsavia.infr.queue.QProxyObject;
import com.pelsavia.infr.threadpool.LongRunningTask;

import java.io.PrintWriter;
import java.io.StringWriter;

class AsyncJob implements LongRunningTask
{
	private QProxyObject proxyObject;
	private PhxRunnable runnable;
	/**
	 * Set by sendDelayedResponse when the timeout fires; it stays null if that never happens or
	 * the create fails.
	 */
	private ObjectId jobId = null;
	/**
	 * Attached by the AsyncTimeoutJob constructor; while null, execute always pushes directly to
	 * the proxy.
	 */
	private AsyncTimeoutJob timeoutJob = null;
	private PRequest request;
	private String jobName;

	public long delay()
	{
		//No delay
		return 0;
	}

	public boolean reschedule()
	{
		//Not repetitive - do not reschedule
		return false;
	}

	public AsyncJob(QProxyObject proxyObject, PRequest request, PhxRunnable runnable, String jobName)
	{
		this.proxyObject = proxyObject;
		this.request = request;
		this.runnable = runnable;		
		this.jobName = jobName;
	}

	public void execute()
	{
		try
		{
			runnable.run();
			
			// hasTimedOut also cancels a timeout that has not fired yet, so the caller gets either
			// the job id or this result, not both.
			if (timeoutJob != null && timeoutJob.hasTimedOut())
			{
				try
				{
					// Job has timed out so set status to COMPLETE
					JobService jobService = new JobService(jobId);
			
					jobService.setJobStatus(JobStatus.COMPLETE);
					ServerDAOFactory.getInstance().getDAO(JobService.class).update(PTransactionFactory.createPTransaction(request, false, false), jobService);
				}
				catch (PhoenixException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				proxyObject.setResult(null);
				proxyObject.qpush(proxyObject);
			}
		}
		catch (Exception e)
		{
			// Same check on failure: a timed-out job gets FAILED with the stack trace as job data.
			if (timeoutJob != null && timeoutJob.hasTimedOut())
			{
				try
				{
					// Job has timed out so set status to FAILED
					JobService jobService = new JobService(jobId);
			
					jobService.setJobStatus(JobStatus.FAILED);
					StringWriter sw = new StringWriter(256);
					e.printStackTrace(new PrintWriter(sw));
			
					jobService.setJobData(new LongString(sw.toString()));
					ServerDAOFactory.getInstance().getDAO(JobService.class).update(PTransactionFactory.createPTransaction(request, false, false), jobService);
				}
				catch (PhoenixException ex)
				{
					ex.printStackTrace();
				}
			}
			else
			{
				proxyObject.setException(e);
				proxyObject.qpush(proxyObject);
			}
		}		
	}
	
	public void setTimeoutJob(AsyncTimeoutJob timeoutJob)
	{
		this.timeoutJob = timeoutJob;
	}

	/**
	 * Runs inside the synchronized AsyncTimeoutJob.execute and creates an ASYNC_REQUEST job for
	 * the request's user. On failure the exception is pushed and jobId stays null.
	 */
	public void sendDelayedResponse()
	{
		try
		{
			JobService jobService = new JobService();
			
			jobService.setUserId(request.getUserId());
			jobService.setName(jobName);
			jobService.setJobType(JobType.ASYNC_REQUEST);
			jobService.setJobStatus(JobStatus.RUNNING);

			jobId = ServerDAOFactory.getInstance().getDAO(JobService.class).create(PTransactionFactory.createPTransaction(request, false, false), jobService);
			
			proxyObject.setResult(jobId);
			proxyObject.qpush(proxyObject);
		}
		catch (Exception e)
		{
			System.err.println("Exception " + e.getClass().getName());
			proxyObject.setException(e);
			proxyObject.qpush(proxyObject);
		}
	}
}
