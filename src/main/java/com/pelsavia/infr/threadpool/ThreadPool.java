package com.pelsavia.infr.threadpool;

/**
 * <p> ThreadPool provides schedulable work executers (Executable).
 */
public interface ThreadPool {

  /**
   * Queues the job to run no earlier than millisFromNow from now.
   */
  public void schedule(Executable job, long millisFromNow);
  public Executable getCurrentJob();
}
