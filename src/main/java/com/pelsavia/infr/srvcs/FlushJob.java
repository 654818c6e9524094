/*
 * One-shot thread pool task that runs the owning PenCoalescer's flushDue(false) when its delay
 * expires; reschedule returns false, so each schedule call yields one run.
 */
package com.pelsavia.infr.srvcs;

import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.threadpool.Task;

// Simple job to flush a coalescer after some time has passed.
public class FlushJob implements Task
{
  PenCoalescer coalescer;
  boolean scheduled = false;

  FlushJob(PenCoalescer coalescer)
  {
    this.coalescer = coalescer;
  }

  public void execute()
  {
    // Cleared before flushing, so flushDue can schedule the job again.
    scheduled = false;
    coalescer.flushDue(false);
  }

  public boolean reschedule()
  {
    return false;
  }
  
  public long delay()
  {
    return 0;
  }

  boolean isScheduled()
  {
    return scheduled;
  }
  
  void schedule(long delay)
  {
    scheduled = true;
    SysServicesFactory.getSysServices().scheduleJob(this, delay);
  }
}
