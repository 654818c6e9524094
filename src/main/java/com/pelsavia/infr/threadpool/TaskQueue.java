package com.pelsavia.infr.threadpool;

import com.pelsavia.common.PriorityQueue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
  * Thread-safe task queue holding ready tasks and delayed tasks.
  */
class TaskQueue
{
  private LinkedList<Task> readyTasks = new LinkedList<Task>();
  private PriorityQueue delayedTasks = new PriorityQueue();
  /**
   * Popped entries are recycled to avoid allocation; the pool grows to the peak number of delayed
   * tasks.
   */
  private List<ScheduledEntry> entryPool = new ArrayList<ScheduledEntry>();
  private volatile boolean shutdown = false;
  /** Counts changes of the delayed queue head; written only while holding readyTasks. */
  private volatile int headChanges = 0;

  public void stop(boolean clearDelayed)
  {
    if (clearDelayed)
    {
      synchronized (delayedTasks)
      {
        delayedTasks.clear();
      }
    }

    // Set before clearing so add drops new work and waiting takers see shutdown when woken.
    shutdown = true;
    synchronized(readyTasks)
    {
      // Pending ready tasks are discarded, not run.
      readyTasks.clear();
      readyTasks.notifyAll();
    }
  }

  /**
    * Add the task to the queue, delayed by the given time.
    */
  public void add(Task r, long delay)
  {
    if (shutdown || r == null)
      return;

    // Any nonzero delay, including a negative one, goes to the delayed queue. A negative delay is
    // simply already due.
    if (delay != 0)
    {
      // delayed tasks go to the priority queue
      synchronized (delayedTasks)
      {
        ScheduledEntry entry = null;
        int poolSize = entryPool.size();
        if (poolSize > 0)
        {
          // reuse a pooled entry
          entry = entryPool.remove(poolSize - 1);
          entry.reset(r, delay);
        }
        else
        {
          entry = new ScheduledEntry(r, delay);
        }
        
        // Only wakes one waiter when push returns true, presumably when the entry lands at the
        // head, so the waiter recalculates its wait time.
        if (delayedTasks.push(entry))
        {
          synchronized (readyTasks)
          {
            headChanges++;
            readyTasks.notify();  // wake up sleeping threads
          }
        }
      }
    }
    else
    {
      synchronized (readyTasks)
      {
        readyTasks.add(r);
        // Notifies one waiter for each added task.
        readyTasks.notify();  // wake up the sleeping threads
      }
    }
  }

  /**
    * Get the next Task from the queue.
   * @param immediate if <code>true</code> a delayed task is taken even
                       before it is due. Otherwise we block until a task
                       is ready.
    */
  public Task take(boolean immediate)
  {
    Task result = null;

    while (true)
    {
      // we need to wake up this thread if the next scheduled item to send
      // into the queue from the delayed queue is at or past the specified
      // occurance.
      long delayedWaitTime = Integer.MAX_VALUE;
      int seenHeadChanges = headChanges;

      // First look for any delayed items. Ignore items until they're overdue.
      synchronized (delayedTasks)
      {
        if (delayedTasks.size() > 0)
        {
          delayedWaitTime = ((ScheduledEntry) delayedTasks.peek()).getDueTime() -
                  System.currentTimeMillis();

          // Delayed tasks are checked before ready ones and are served even after shutdown. This
          // is what lets shutdown drain them.
          if (immediate || delayedWaitTime <= 0)
          {
            ScheduledEntry sched = (ScheduledEntry) delayedTasks.pop();
            // The entry is pooled while its task reference is still held; reset overwrites it
            // later.
            entryPool.add(sched);   // save it for later
            result = sched.task;
            return result;
          }
        }
      }

      synchronized (readyTasks)
      {
        if (shutdown)
          return null;

        if (readyTasks.size() > 0)
        {
          result = readyTasks.removeFirst();
          return result;
        }

        if (headChanges != seenHeadChanges)
          continue;

        try
        {
          // Wait for executable work, or a delayed item to be ready (or
          // exception if the queue shut down at the same time)
          readyTasks.wait(delayedWaitTime);
        }
        catch (InterruptedException e)
        {
          // Shutting down
          result = null;
          return null;
        }
      }
    }
  }
}
