package com.pelsavia.common;

/**
 * Read/write lock that knows which locks the calling thread holds: many readers or one writer;
 * a thread holding the write lock may also read. Dropping a lock the thread does not hold does
 * nothing, so the drop calls may sit in finally blocks after an interrupted acquire.
 */
public class RWLock
{
    private int readers = 0;
    private Thread writer = null;
    /** Per thread: [0] read locks held, [1] write locks held. */
    private final ThreadLocal<int[]> held = new ThreadLocal<int[]>()
    {
        @Override
        protected int[] initialValue()
        {
            return new int[2];
        }
    };

    public synchronized void acquireReadLock() throws InterruptedException
    {
        while (writer != null && writer != Thread.currentThread())
        {
            wait();
        }
        // The writing thread may also read; its read locks count in readers like any other.
        readers++;
        held.get()[0]++;
    }

    public synchronized void acquireWriteLock() throws InterruptedException
    {
        Thread me = Thread.currentThread();
        int[] h = held.get();
        // Only read locks of other threads block, so a thread holding the only read lock gets the
        // write lock at once.
        while ((writer != null && writer != me) || readers > h[0])
        {
            wait();
        }
        writer = me;
        h[1]++;
    }

    /** Turns the read lock of this thread into the write lock. */
    public synchronized void upgradeLock() throws InterruptedException
    {
        // acquireWriteLock waits with the monitor released, so another writer may run between the
        // drop and the upgrade.
        dropReadLock();
        acquireWriteLock();
    }

    public synchronized void dropReadLock()
    {
        int[] h = held.get();
        if (h[0] > 0)
        {
            h[0]--;
            readers--;
            notifyAll();
        }
    }

    public synchronized void dropWriteLock()
    {
        int[] h = held.get();
        // Write locks nest; writer is cleared only when this thread's count returns to zero.
        if (h[1] > 0 && --h[1] == 0)
        {
            writer = null;
            notifyAll();
        }
    }

    /** Drops the write lock of this thread if it holds one, else its read lock. */
    public synchronized void dropLock()
    {
        if (held.get()[1] > 0)
            dropWriteLock();
        else
            dropReadLock();
    }
}
