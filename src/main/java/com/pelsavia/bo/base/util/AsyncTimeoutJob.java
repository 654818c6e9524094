/*
 * Fires after the timeout delay and, unless AsyncJob already asked hasTimedOut, marks itself timed
 * out and makes the job send its delayed response. Synchronized methods keep the firing and the
 * check from interleaving.
 */
package com.pelsavia.bo.base.util;

import com.pelsavia.infr.threadpool.Task;

class AsyncTimeoutJob implements Task
{
	
	private AsyncJob asyncJob;
	private boolean timedOut = false;
	private boolean cancelled = false;
	
	public long delay()
	{
		return 0;
	}
	
	public boolean reschedule()
	{
		return false;
	}
	
	public AsyncTimeoutJob(AsyncJob asyncJob)
	{
		this.asyncJob = asyncJob;
		asyncJob.setTimeoutJob(this);
	}
	
	public synchronized void execute()
	{
		if (!cancelled)
		{	
			timedOut = true;
			asyncJob.sendDelayedResponse();
		}
	}

	// If the timeout has not fired yet, asking cancels it
	public synchronized boolean hasTimedOut()
	{
		if (!timedOut)
			cancelled = true;
		return timedOut;
	}
}
