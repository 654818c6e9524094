/*
 * Declares remote job calls, each taking a session id. One call runs a job and returns its result
 * directly; another queues it and returns a JobId, which the cancel and status calls take.
 */
package com.pelsavia.integration.network;

import com.pelsavia.ServerException;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;

import java.rmi.RemoteException;

public abstract interface IJobManager
{
  public abstract Object invokeSynchronousJob(String sessionId, JobProperties jobProperties)
    throws RemoteException, ServerException;

  public abstract JobId addAsynchronousJob(String sessionId, JobProperties jobProperties)
    throws RemoteException, ServerException;

  public abstract String cancelAsynchronousJob(String sessionId, JobId jobId)
    throws RemoteException, ServerException;

  public abstract String getJobStatus(String sessionId, JobId jobId)
    throws RemoteException, ServerException;

  /**
   * Lists the session's current jobs as JobInfo entries.
   */
  public abstract JobInfo[] getCurrentJobs(String sessionId)
    throws RemoteException, ServerException;
}
