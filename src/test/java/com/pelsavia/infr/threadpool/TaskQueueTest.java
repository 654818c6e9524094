/*
 * Checks that a task queue returns the task due in one second before one added earlier that is due
 * in thirty days.
 */
package com.pelsavia.infr.threadpool;

import static org.junit.Assert.*;

import org.junit.Test;

public class TaskQueueTest {
    /**
     * 2,592,000,000 ms exceeds Integer.MAX_VALUE (2,147,483,647), so the ordering must hold for
     * gaps that do not fit an int.
     */
    private static final long THIRTY_DAYS = 30L * 24 * 60 * 60 * 1000;

    private static Task job() {
        return new Task() {
            public void execute() {}
            public boolean reschedule() { return false; }
            public long delay() { return 0; }
        };
    }

    @Test
    public void earlierTimedJobComesFirstWhenDueTimesAreMonthsApart() {
        TaskQueue queue = new TaskQueue();
        Task late = job();
        Task soon = job();
        queue.add(late, THIRTY_DAYS);
        queue.add(soon, 1000);
        assertSame(soon, queue.take(true));
        assertSame(late, queue.take(true));
    }
}
