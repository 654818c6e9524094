package com.pelsavia.infr.threadpool;

import com.pelsavia.common.PriorityQueue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class ThreadQueue {
    private LinkedList<Executable> jobs = new LinkedList<Executable>();
    private PriorityQueue timedItems = new PriorityQueue();
    private List<ThreadQItem> pooledItems = new ArrayList<ThreadQItem>();
    private volatile boolean terminated = false;
    private int timedChanges = 0;

    /**
     * Causes the threads to begin shutting down.
     *
     * @param all if true, then cancel all pending timed jobs, otherwise
     *            keep the jobs already in the timed queue.
     **/
    public void terminate(boolean all) {
        if (all) {
            synchronized (timedItems) {
                timedItems.clear();
            }
        }
        // Set before clearing jobs so that woken threads see termination and return null.
        terminated = true;
        synchronized (jobs) {
            jobs.clear();
            jobs.notifyAll();
        }
    }

    public void schedule(Executable job, long millisFromNow) {
        if (terminated || job == null)
            return;
        // Any nonzero delay, including a negative one, goes to the timed queue; only zero runs
        // immediately.
        if (millisFromNow != 0) {
            synchronized (timedItems) {
                ThreadQItem tqi = null;

                // get an item off the pool, if any, else create a new one;
                int qSize = pooledItems.size();
                if (qSize > 0) {
                    tqi = pooledItems.remove(qSize - 1);
                    tqi.set(job, millisFromNow);
                } else
                    tqi = new ThreadQItem(job, millisFromNow);

                // put it on the timed queue
                boolean front = timedItems.push(tqi);

                // if this job is now first in the timed queue, wake a
                // thread waiting on jobs so it recomputes its timeout
                if (front) {
                    synchronized (jobs) {
                        timedChanges++;
                        jobs.notify();
                    }
                }
            }
        } else {
            synchronized (jobs) {
                jobs.add(job);
                // Every added job notifies, waking a single waiting thread.
                jobs.notify();
            }
        }
    }

    /**
     * Blocks until a job is ready to run.
     *
     * @return next job to run or null
     **/
    public Executable getJob(boolean immediateOnExit) {
        ThreadQItem tqi = null;
        while (true) {
            // With no timed job pending, the wait is capped at Integer.MAX_VALUE milliseconds,
            // roughly 24.8 days.
            long timeout = Integer.MAX_VALUE;
            int seenChanges;
            synchronized (timedItems) {
                seenChanges = timedChanges;
                if (timedItems.size() > 0) {
                    // if the first timedjob is ready, pull off timedItems and
                    // return it
                    tqi = (ThreadQItem) timedItems.peek();
                    timeout = tqi.when() - System.currentTimeMillis();
                    // On exit with immediateOnExit set, timed jobs are handed out at once,
                    // ignoring their due time.
                    if ((immediateOnExit) || (timeout <= 0)) {
                        tqi = (ThreadQItem) timedItems.pop();
                        // The popped item goes back to the pool for reuse by schedule, while its
                        // job is still returned.
                        pooledItems.add(tqi);
                        return tqi.job;
                    }
                }
            }
            // if no timed jobs ready, wait for a job, or interrupt
            // or until timeout (if a timed job will be coming ready),
            // then continue from top of while
            synchronized (jobs) {
                // Checked under the jobs lock so a terminate that clears and notifies cannot be
                // missed between the check and the wait.
                if (terminated)
                    return null;
                if (jobs.size() > 0)
                    return jobs.removeFirst();
                if (timedChanges != seenChanges)
                    continue;
                try {
                    // A timeout of zero or less never reaches here, because such a timed job is
                    // returned above.
                    jobs.wait(timeout);
                } catch (InterruptedException e) {
                    // Interruption ends the wait and is reported to the caller as no job.
                    return null;
                }
            }
        }
    }
}
