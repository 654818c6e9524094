package com.pelsavia.infr.perf;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A counter that reports the average of its adjustments,
 * guarded by a read/write lock.
 */
public class AverageCounterImpl implements AverageCounter
{
    /**
     * Constructs a new AverageCounterImpl with a given name.
     *
     * @param name String The name of the Counter
     */
    public AverageCounterImpl(String name)
    {
        this.name = name;
        this.lock = new ReentrantReadWriteLock();
        this.sum = 0;
        this.count = 0;
    }

    /**
     * Adjusts the counter based on a set of adjustments.
     * This calculates an average based on the Adjustments.
     *
     * @param adjustment int The adjustment
     */
    @Override
    public void adjustCounter(int adjustment)
    {
        // The write lock makes the sum and count update together, so a reader never sees one
        // changed without the other.
        this.lock.writeLock().lock();
        try
        {
            // sum is an int, so many large adjustments can overflow before getCounter resets it.
            this.sum += adjustment;
            this.count++;
        }
        finally
        {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Returns the average of the adjustments and then resets it.
     *
     * @return int The calculated Counter
     */
    @Override
    public int getCounter()
    {
        // This resets sum and count, so it holds the write lock to keep concurrent getCounter
        // calls from interleaving their reads and resets.
        this.lock.writeLock().lock();
        int counter;
        try
        {
            if (this.count > 0)
            {
                // Integer division truncates toward zero; adjustments 1 and 2 give an average of
                // 1.
                counter = this.sum / this.count;
            }
            else
            {
                counter = 0;
            }
            // Reading clears the accumulated values, so each call reports only the adjustments
            // since the previous call.
            this.sum = 0;
            this.count = 0;
        }
        finally
        {
            this.lock.writeLock().unlock();
        }
        return counter;
    }

    /**
     * @return String The name of the AverageCounter type
     */
    @Override
    public String getName()
    {
        return this.name;
    }

    /** The name of the AverageCounter */
    private String name;

    /** The read/write lock */
    private ReadWriteLock lock;

    /** The result of the adjustments added together */
    private int sum;

    /** The count of the number of adjustments */
    private int count;
}
