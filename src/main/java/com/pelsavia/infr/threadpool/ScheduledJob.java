package com.pelsavia.infr.threadpool;

import com.pelsavia.common.PriorityQueueItem;

/** Package-scoped wrapper for job and scheduled run time.
 */
class ScheduledJob implements PriorityQueueItem {
  /**
   * Wraps a job with the absolute time it is due.
   */
  Executable job;
  long runAt;

  ScheduledJob(Executable job, long millisFromNow) {
    this.job = job;
    runAt = System.currentTimeMillis() + millisFromNow;
  }

  public void reset(Executable job, long millisFromNow) {
    this.job = job;
    runAt = System.currentTimeMillis() + millisFromNow;
  }

  @Override
  public int compare(PriorityQueueItem p) {
    // Returns positive when this job runs earlier.
    return Long.compare(((ScheduledJob) p).runAt, runAt);
  }
  
   public long getRunAt() {
    return runAt;
  }
  
}
