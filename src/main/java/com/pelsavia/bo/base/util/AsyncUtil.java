/*
 * Starts PhxRunnable work for the current thread's job by pairing an AsyncJob on that thread's
 * QProxyObject with an AsyncTimeoutJob. The timeout is scheduled after timeoutMillis, and the work
 * is scheduled with no delay.
 */
package com.pelsavia.bo.base.util;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.queue.QProxyObject;

public class AsyncUtil 
{
	public static void doAsyncWork(PhxRunnable runnable, PRequest request, long timeoutMillis, String jobName, AsyncQ queue)
	{
		QProxyObject currentThreadJob = SysServicesFactory.getSysServices().getCurrentThreadJob();
		
		// Only the ASYNC queue sets the proxy asynchronous; other queues leave the flag unchanged.
		if(queue.equals(AsyncQ.ASYNC))
		{
			currentThreadJob.setAsynchronous(true);
		}
				
		AsyncJob job = new AsyncJob(currentThreadJob, request, runnable, jobName);
		
		AsyncTimeoutJob timeoutJob = new AsyncTimeoutJob(job);
		
		SysServicesFactory.getSysServices().scheduleJob(timeoutJob, timeoutMillis);
		SysServicesFactory.getSysServices().scheduleJob(job, 0);
	}
}
