package com.pelsavia.infr.perf;

/**
 * A counter that resets to zero after
 * being observed.
 */
public class ResetCounterImpl extends NormalCounterImpl
{
    /**
     * Constructor setting a performance counter name.
     *
     * @param name String of the name of a Counter
     */
    public ResetCounterImpl(String name)
    {
        super(name);
    }

    /**
     * Calculates the Counter value and
     * then resets the count to 0.
     *
     * @return int of the Counter value
     */
    @Override
    public int getCounter()
    {
        // The reset below is a write made under the read lock, so concurrent readers are not
        // excluded from each other.
        this.lock.readLock().lock();
        int counter;

        try
        {
            counter = this.value;
            // Each call returns the count accumulated since the last call; a second immediate call
            // returns 0.
            this.value = 0;
        }
        finally
        {
            this.lock.readLock().unlock();
        }

        return counter;
    }
}
