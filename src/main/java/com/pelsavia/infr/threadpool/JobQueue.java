package com.pelsavia.infr.threadpool;

import com.pelsavia.common.PriorityQueue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A queue of jobs, some of which are scheduled to run at a later time.
 */
class JobQueue {

    /**
     * Immediate jobs, kept in arrival order. This list is also the monitor that take() waits on,
     * so every wake-up for either queue is signalled through it.
     */
    private LinkedList<Executable> jobs;

    /**
     * Timed jobs are jobs that must run at a time in the future.
     * Those at or before the current time are handed out by take()
     * ahead of the immediate jobs.
     */
    private PriorityQueue timedJobs;

    /**
     * Recycle the running jobs so we don't hit the heap for them.
     */
    private List<ScheduledJob> recycled;

    /**
     * Counts changes of the timed queue head. Written while holding both
     * the timedJobs and jobs monitors, so either one is enough to read it.
     */
    private long timedHeadChanges;

    /**
     * The shutdown flag.
     */
    private volatile boolean closed = false;

    // Constructors
    // ////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     */
    public JobQueue() {
        jobs = new LinkedList<Executable>();
        timedJobs = new PriorityQueue();
        recycled = new ArrayList<ScheduledJob>();
    }

    // Public methods
    // ////////////////////////////////////////////////////////////////////////

    /**
     * Shutdown the job queue. Clears any jobs not yet pulled from the job
     * queue. Once shutdown put will drop any job queued after this method
     * completes.
     *
     * @param cancelTimedJobs
     *            If this value is set to true then all the timed jobs will be
     *            removed as well. Otherwise they will be executed.
     */
    public void shutdown(boolean cancelTimedJobs) {
        if (cancelTimedJobs) {
            synchronized (timedJobs) {
                timedJobs.clear();
            }
        }
        
        // Set after the timed jobs are cleared but before the immediate list is cleared. A
        // schedule() call that passed the closed check just before this line can still add a job
        // after the clear.
        this.closed = true;
        
        synchronized (jobs) {
            jobs.clear();
            
            /*
             * Wake all waiting threads so they see that the queue is closed.
             */
            jobs.notifyAll();
        }
    }

    /**
     * Places a job on the queue. Jobs without a delay run in the order they
     * are sent (FIFO); delayed jobs run once their time has come.
     *
     * @param job
     *            A job to place on the queue.
     * @param millisFromNow
     *            Delay before the job may run; 0 for immediately.
     */
    public void schedule(Executable job, long millisFromNow) {
        if (this.closed || job == null) {
            return;
        }

        // Any non-zero delay, including a negative one, goes to the timed queue. A negative delay
        // is simply due at once on the next take().
        if (millisFromNow != 0) {
            synchronized (this.timedJobs) {
                // See if we can recycle a job entry.
                ScheduledJob tqi = null;
                int qSize = this.recycled.size();
                if (qSize > 0) {
                    tqi = this.recycled.remove(qSize - 1);
                    tqi.reset(job, millisFromNow);
                } else {
                    tqi = new ScheduledJob(job, millisFromNow);
                }

                // The return value is read as "the new entry is now the head". Only then can the
                // waiting dispatcher's timeout be too long, so only then is it woken.
                boolean front = this.timedJobs.push(tqi);
                if (front) {
                    // This job is at the head of the queue. Tell the
                    // dispatcher thread.
                    synchronized (this.jobs) {
                        this.timedHeadChanges++;
                        this.jobs.notify();
                    }
                }
            }
        } else {
            synchronized (this.jobs) {
                jobs.add(job);

                // Every added job wakes one thread waiting on the monitor of
                // the Queue, so idle pool threads pick up each job.
                jobs.notify();
            }
        }
    }

    /**
     * Takes the next job that is due from the queue, waiting until one is
     * available. Returns null once the queue is closed or the wait is
     * interrupted.
     */
    public Executable take(boolean releaseImmediately) {
        ScheduledJob tqi;

        for (;;) {
            // This is the wait used when no timed job is pending. The dispatcher then re-checks
            // about every 24.8 days (2^31 - 1 ms) even if nothing signals it.
            long timeout = Integer.MAX_VALUE;
            long seenChanges;

            synchronized (this.timedJobs) {
                seenChanges = this.timedHeadChanges;
                if (this.timedJobs.size() > 0) {
                    tqi = (ScheduledJob) this.timedJobs.peek();
                    timeout = tqi.getRunAt() - System.currentTimeMillis();

                    // If the TQJ needs to run, remove it from the queue
                    // and recycle it, or set the timeout.
                    if (releaseImmediately || timeout <= 0) {
                        // The entry goes back to the recycle pool at once. Only the job reference
                        // is returned, so the caller never holds the entry itself.
                        tqi = (ScheduledJob) this.timedJobs.pop();

                        // Recycle it.
                        this.recycled.add(tqi);

                        // Hand the job to the caller.
                        return tqi.job;
                    }
                }
            }

            synchronized (this.jobs) {
                // Closed is checked under the jobs lock. This makes the notifyAll() in shutdown()
                // a reliable wake-up for every thread blocked in wait().
                if (this.closed) {
                    return null;
                }
                
                // See if a job has been queued since the time queue was checked.
                if (this.jobs.size() > 0) {
                    // Top of stack is a Runnable job.
                    return this.jobs.removeFirst();
                } else {
                    // A new timed head since the check above makes the timeout stale.
                    if (this.timedHeadChanges != seenChanges) {
                        continue;
                    }
                    // Now wait on the timeout or the job queue to get a job.
                    try {
                        // A wake-up, or reaching the timeout, just loops back to re-check both
                        // queues. The timeout comes from the head timed job, for example runAt 500
                        // ms ahead means a 500 ms wait.
                        this.jobs.wait(timeout);
                    } catch (InterruptedException ex) {
                        return null;
                    }
                }
            }
        }
    }
}
