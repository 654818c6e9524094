package com.pelsavia.common.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Entries are evicted only when audit() is called; put never trims, so the size can exceed the
 * limit between audits.
 */
public class PeriodicRefreshFifoPolicyEnforcer<K,V> implements PolicyEnforcer<K,V>{

    private static final String lineSeparator =
            System.getProperty("line.separator");
    Map<K,V> cache;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int limit;

	/**
    * The limit is also used as the initial capacity of the cache.
    * @param max - the maximum value to hold in the cache at any one time.
    */   
    public PeriodicRefreshFifoPolicyEnforcer(int max)
    {
        limit = max;
        // The limit is only the initial capacity; unlike FifoPolicyEnforcer, there is no
        // removeEldestEntry override.
        cache = new LinkedHashMap<K,V>(limit);
    }

    @Override
    public void setLimit(int max)
    {
        // The new limit is stored, but no audit runs, so any excess stays until the next audit()
        // call.
        limit = max;
    }

    /**
     * This method that clear any element in the cache.
     */
    @Override
    public void clear()
    {
        lock.writeLock().lock();
        try
        {
            cache.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Reads the value under the read lock.
     * @param key the key identifying the value to retrieve
     * @return the value associated to the identifying key
     */
    @Override
    public V get(Object key)
    {
        lock.readLock().lock();
        try
        {
            return cache.get(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * If the cache is larger than the limit the oldest values are removed.
     * @return true if removal was necessary and has been done.
     */
    @Override
    public boolean audit()
    {
        lock.readLock().lock();
        try
        {
            // This check runs under the read lock, so concurrent get calls are not blocked while
            // nothing needs trimming.
            if (cache.size() > limit)
            {
                //acquire the write lock
                lock.readLock().unlock();
                // The write lock cannot be acquired while a read lock is held, so the read lock is
                // released first.
                lock.writeLock().lock();
                try //manipulate protected state
                {
                    // Recomputed after taking the write lock, because a concurrent audit or remove
                    // may already have trimmed the cache.
                    final int overrage = cache.size() - limit;
                   if (overrage > 0)
                    {
                        final Iterator<K> keys = cache.keySet().iterator();
                        for (int i = 0; i < overrage; i++)
                        {
                            // The map is in insertion order, so the oldest entries go first. For
                            // example, 15 entries with limit 10 removes the first 5 that were put.
                            keys.next();
                            keys.remove();
                        }
                    }
                }
            finally
                {
                    // The read lock is taken again before the write lock is released, so the outer
                    // finally has exactly one read lock to release.
                    lock.readLock().lock();     //downgrade
                    lock.writeLock().unlock();  // unlock write, still hold read
                }
                return true;
            } return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * The write lock is needed because the cache itself gets modified.
     * @see java.util.Map#put(Object, Object)
     */
    @Override
    public V put(K key, V value)
    {
        lock.writeLock().lock();
        try
        {
            return cache.put(key, value);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Checks for the key under the read lock and removes it under the write
     * lock.
     * @param key the key identifying the value to eliminate from the cache
     * @return the value associated to the identifying key
     * @see java.util.Map#remove(Object)
     */
    @Override
    public V remove(Object key)
    {
        try
        {
            // The read lock is taken inside the try, so the finally block unlocks a read lock even
            // if acquiring it fails.
            lock.readLock().lock();
            if (cache.containsKey(key))
            {
                // The read lock is released before taking the write lock, because
                // ReentrantReadWriteLock does not allow upgrading.
                lock.readLock().unlock();
                lock.writeLock().lock();
                try
                {
                    return cache.remove(key);
                } finally {
                    // The read lock is reacquired before the write lock is released, so the outer
                    // unlock stays balanced.
                    lock.readLock().lock();
                    lock.writeLock().unlock();
                }
            } else
                return null;
        }
        finally
		{
            lock.readLock().unlock();
        }
    }

    @Override
    public String toString()
    {
        StringBuilder value = new StringBuilder();
        value.append("Periodic Refresh Fifo Enforcer");
        value.append(PeriodicRefreshFifoPolicyEnforcer.lineSeparator);
        lock.readLock().lock();
        try
        {
            value.append("Number of elements in the cache = ");
            value.append(cache.size());
            value.append(PeriodicRefreshFifoPolicyEnforcer.lineSeparator);
            final Set<Map.Entry<K,V>> entries = cache.entrySet();
            for (Map.Entry<K,V> entry : entries)
            {
                value.append(entry.getKey());
                value.append("=");
                value.append(entry.getValue());
            }
            return value.toString();
        } finally {
            lock.readLock().unlock();
        }
    }
}
