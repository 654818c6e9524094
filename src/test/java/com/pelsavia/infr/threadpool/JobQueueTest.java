/*
 * Checks that a job queue hands out timed jobs by due time when one is due thirty days out and was
 * scheduled first.
 */
package com.pelsavia.infr.threadpool;

import static org.junit.Assert.*;

import org.junit.Test;

public class JobQueueTest {
    /**
     * Thirty days is 2,592,000,000 ms, above Integer.MAX_VALUE (2,147,483,647), so a due-time gap
     * held in an int would overflow.
     */
    private static final long THIRTY_DAYS = 30L * 24 * 60 * 60 * 1000;

    private static Executable job() {
        return new Executable() {
            public void execute() {}
            public boolean reschedule() { return false; }
            public long delay() { return 0; }
        };
    }

    @Test
    public void earlierTimedJobComesFirstWhenDueTimesAreMonthsApart() {
        JobQueue queue = new JobQueue();
        Executable late = job();
        Executable soon = job();
        queue.schedule(late, THIRTY_DAYS);
        queue.schedule(soon, 1000);
        assertSame(soon, queue.take(true));
        assertSame(late, queue.take(true));
    }
}
