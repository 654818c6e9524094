package com.pelsavia.infr.threadpool;

import com.pelsavia.common.PriorityQueueItem;

class ThreadQItem implements PriorityQueueItem {
    Executable job;
    long time;

    ThreadQItem(Executable job, long millisFromNow) {
        this.job = job;
        // Stores an absolute due time in epoch milliseconds, so a delay of 500 made at time 1000
        // is due at 1500.
        time = System.currentTimeMillis() + millisFromNow;
    }

    /**
     * Reuses a pooled item for a new job, resetting its due time from the current clock.
     */
    public void set(Executable job, long millisFromNow) {
        this.job = job;
        time = System.currentTimeMillis() + millisFromNow;
    }

    @Override
    public int compare(PriorityQueueItem p) {
        // Positive when p is due later than this item; the due times are compared as longs, so
        // large gaps keep their sign.
        return Long.compare(((ThreadQItem) p).time, time);
    }

    public long when() {
        return time;
    }
}
