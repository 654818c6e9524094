package com.pelsavia.infr.threadpool;

import com.pelsavia.common.PriorityQueueItem;

/**
  * An entry on the (priority queue of) scheduled entries.
  */
class ScheduledEntry implements PriorityQueueItem
{
  Task task;
  long dueTime;

  ScheduledEntry(Task task, long delay)
  {
    this.task = task;
    // Due time is absolute wall-clock milliseconds, so a system clock change shifts when the task
    // runs.
    this.dueTime = System.currentTimeMillis() + delay;
  }

  public void reset(Task task, long delay)
  {
    this.task = task;
    this.dueTime = System.currentTimeMillis() + delay;
  }

  // PriorityQueueItem
  public int compare(PriorityQueueItem obj)
  {
    // Ordering depends on the PriorityQueue contract for the sign. The due times are compared as
    // longs, so only the sign of their difference is returned.
    return Long.compare(((ScheduledEntry)obj).dueTime, dueTime);
  }

  public long getDueTime()
  {
    return dueTime;
  }
}
