/*
 * Keeps a size-bounded key-value cache that evicts the least recently used entry, guarded by one
 * ReentrantReadWriteLock. Because the backing map is access-ordered, a successful get changes the
 * map, so get performs its lookup under the write lock just as put, remove and clear do. Only the
 * containsKey probes, size checks and toString run under the read lock alone. Eviction happens on
 * each insert through removeEldestEntry and in bulk through audit, which setLimit calls after
 * changing the bound.
 */
package com.pelsavia.common.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LRUPolicyEnforcer<K,V> implements PolicyEnforcer<K,V>{
    private static final String lineSeparator =
            System.getProperty("line.separator");
    private final Map<K,V> cache;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int limit;

    public LRUPolicyEnforcer(int max)
    {
        limit = max;
        // The third argument, true, orders iteration from least to most recently accessed, and
        // both get and put count as access. With a limit of 2, putting a and b, getting a, then
        // putting c evicts b. The limit is also the initial capacity, so a negative max makes
        // LinkedHashMap throw IllegalArgumentException.
        cache = new LinkedHashMap<K,V>(limit, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K,V> eldest) {
                return size() > limit;
            }
        };
    }

    /**
     * Lowering the limit takes effect at once through audit, since removeEldestEntry drops only
     * one entry per later insert.
     */
    @Override
    public void setLimit(int max)
    {
        limit = max;
        audit();
    }

    /**
     * The write lock is needed because the cache itself gets modified.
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
     * The lookup takes the write lock because it reorders the access-ordered
     * map.
     */
    @Override
    public V get(Object key)
    {
        try
        {
            lock.readLock().lock();
            // containsKey does not alter access order, so the read lock is enough for this probe.
            // If the key is removed between releasing the read lock and taking the write lock,
            // cache.get returns null.
            if (cache.containsKey(key))
            {
                try
                {
                    lock.readLock().unlock();
                    lock.writeLock().lock();
                    return cache.get(key);
                } finally {
                    // Reacquiring the read lock before releasing the write lock downgrades without
                    // a gap and leaves one read hold for the outer finally.
                    lock.readLock().lock();
                    lock.writeLock().unlock();
                }
            } else
                return null;
        } finally {
            lock.readLock().unlock();
        }
    }
    
    //the write lock keeps other threads from operating on the cache while it is cleared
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
                // Same upgrade pattern as get: the read lock must be released before the write
                // lock can be taken, so a concurrent removal in that gap yields null.
                lock.readLock().unlock();
                lock.writeLock().lock();
                try
                {
                    return cache.remove(key);
                } finally {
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
                    final int overrage = cache.size() - limit;
                    if (overrage > 0)
                    {
                        // Key iteration starts at the least recently accessed entry, so these
                        // removals drop the coldest keys. For a limit of 2 and a size of 4, the
                        // two least recently used keys go.
                        final Iterator<K> keys = cache.keySet().iterator();
                        for (int i = 0; i < overrage; i++)
                        {
                            keys.next();
                            keys.remove();
                        }
                    }
                }
                finally
                {
                    lock.readLock().lock();   // downgrade
                    lock.writeLock().unlock(); // unlock write, still hold read
                }
                // Returns true when the first check saw an excess, even if another thread trimmed
                // the map before the write lock was obtained.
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
        value.append("Least Recently used Enforcer");
        value.append(LRUPolicyEnforcer.lineSeparator);
        lock.readLock().lock();
        try
        {
            value.append("Number of elements in the cache = ");
            value.append(cache.size());
            value.append(LRUPolicyEnforcer.lineSeparator);
            // Iterating the entries does not count as access, so building this text leaves the
            // eviction order unchanged.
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
