/*
 * Keeps an unbounded key-value cache whose only eviction is a full wipe. audit empties the map
 * whenever it holds at least one entry and reports whether it did so. Lookups share a
 * ReentrantReadWriteLock's read lock, while put and clear take the write lock. remove and audit
 * probe under the read lock and switch to the write lock only when there is something to change.
 */
package com.pelsavia.common.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PeriodicRefreshClearCachePolicyEnforcer<K,V> implements PolicyEnforcer<K,V>{
    private static final String lineSeparator =
        System.getProperty("line.separator");
    private final Map<K,V> cache;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    public PeriodicRefreshClearCachePolicyEnforcer()
    {
        // A plain HashMap is used because no ordering is needed. Entries accumulate without bound
        // until audit or clear runs, and toString lists them in unspecified order.
        cache = new HashMap<K,V>();
    }

    /**
     * No limit applies here; audit simply clears the whole cache.
     */
    @Override
    public void setLimit(int max)
    {}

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

    @Override
    public V remove(Object key)
    {
        lock.readLock().lock();
        try
        {
            if (cache.containsKey(key))
            {
                // A read lock cannot be upgraded, so it is released first. If another thread
                // removes the key in that gap, cache.remove returns null.
                lock.readLock().unlock();
                lock.writeLock().lock();
                try
                {
                    return cache.remove(key);
                } finally {
                    // Reacquiring the read lock before releasing the write lock downgrades without
                    // a gap and leaves one read hold for the outer finally to release.
                    lock.readLock().lock();
                    lock.writeLock().unlock();
                }
            } else
                return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public boolean audit()
    {
        lock.readLock().lock();
        try
        {
            // An empty cache returns false without taking the write lock. Otherwise every entry is
            // cleared and true is returned, even if another thread emptied the map while the locks
            // were being switched.
            if (cache.size()>0)
            {
                // acquire the write lock
                lock.readLock().unlock();
                lock.writeLock().lock();
                try // manipulate protected state
                {
                    cache.clear();
                } finally {
                    lock.readLock().lock();   // downgrade
                    lock.writeLock().unlock(); // unlock write, still hold read
                }
                return true;
            } else
                return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public String toString()
    {
        StringBuilder value = new StringBuilder();
        value.append("Periodic Refresh Clear Cache Enforcer");
        value.append(PeriodicRefreshClearCachePolicyEnforcer.lineSeparator);
        lock.readLock().lock();
        try
        {
            value.append("Number of elements in the cache = ");
            value.append(cache.size());
            value.append(PeriodicRefreshClearCachePolicyEnforcer.lineSeparator);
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
