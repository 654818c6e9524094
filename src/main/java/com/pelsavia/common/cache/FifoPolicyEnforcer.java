/*
 * Keeps a size-bounded key-value cache that evicts the oldest-inserted entries first, guarded by
 * one ReentrantReadWriteLock. Lookups share the read lock, while put and clear take the write
 * lock. remove and audit check under the read lock and switch to the write lock only when a change
 * is needed. Bounding happens in two places: the map drops its eldest entry after an insert pushes
 * it over limit, and audit trims the whole excess after setLimit changes the bound.
 */
package com.pelsavia.common.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FifoPolicyEnforcer<K,V> implements PolicyEnforcer<K,V>{
    private static final String lineSeparator =
        System.getProperty("line.separator");
    Map<K,V> cache;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    int limit;

    public FifoPolicyEnforcer(int max)
    {
        limit = max;
        // An insertion-ordered LinkedHashMap calls removeEldestEntry after every insert, so each
        // put evicts at most the single oldest entry. With a limit of 2, a third distinct put
        // evicts the first key; with a limit of 0, a put removes the entry it just added.
        // Re-putting an existing key keeps its original position.
        cache = new LinkedHashMap<K,V>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K,V> eldest) {
                return size() > limit;
            }
        };
    }

    /**
     * The limit is applied at once through audit, because removeEldestEntry drops only one entry
     * per later insert.
     */
    @Override
    public void setLimit(int max)
    {
        limit = max;
        audit();
    }

    @Override
    public V get(Object key)
    {
        lock.readLock().lock();
        try
        {
            return cache.get(key);
        }
        finally
        {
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
    public V remove(Object key)
    {
        try
        {
            lock.readLock().lock();
            if (cache.containsKey(key))
            {
                // A read lock cannot be upgraded in place, so it is released before the write lock
                // is taken. If another thread removes the key in that gap, cache.remove returns
                // null.
                lock.readLock().unlock();
                lock.writeLock().lock();
                try
                {
                    return cache.remove(key);
                } finally {
                    // Reacquiring the read lock before releasing the write lock downgrades without
                    // a gap and leaves exactly one read hold for the outer finally to release.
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
            if (cache.size() > limit)
            {
                // acquire the write lock
                lock.readLock().unlock();
                lock.writeLock().lock();
                try // manipulate protected state
                {
                    // The size is read again under the write lock because other threads may have
                    // changed it after the read lock was dropped. For a limit of 3 and a size of
                    // 5, the loop removes the 2 oldest keys through the key iterator.
                    final int overrage = cache.size() - limit;
                    if (overrage > 0)
                    {
                        final Iterator<K> keys = cache.keySet().iterator();
                        for (int i = 0; i < overrage; i++)
                        {
                            keys.next();
                            keys.remove();
                        }
                    }
                } finally {
                    lock.readLock().lock();   // downgrade
                    lock.writeLock().unlock(); // unlock write, still hold read
                }
                // Returns true whenever the first check saw an excess, even if another thread had
                // already trimmed it.
                return true;
            }
            else
                return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public String toString()
    {
        StringBuilder value = new StringBuilder();
        value.append("Fifo Policy Enforcer");
        value.append(FifoPolicyEnforcer.lineSeparator);
        lock.readLock().lock();
        try
        {
            value.append("Number of elements in the cache = ");
            value.append(cache.size());
            value.append(FifoPolicyEnforcer.lineSeparator);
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
