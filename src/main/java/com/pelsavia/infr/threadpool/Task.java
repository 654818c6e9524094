package com.pelsavia.infr.threadpool;

/**
  *  A unit of work, which can perform some action and potentially reschedule itself.
  */
public interface Task
{
  public void execute();
  
  public boolean reschedule();
  
  /**
   * Milliseconds before the rerun when reschedule is true; 0 queues it as ready immediately.
   */
  public long delay();
}
