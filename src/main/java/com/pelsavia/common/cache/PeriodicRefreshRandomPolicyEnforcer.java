/*
 * Keeps cache entries in a HashMap guarded by one read-write lock and trims it back to its limit
 * only when audit is called. The entries removed are whichever come first in the HashMap's
 * iteration order, with no regard to age or use. Between audits the map can grow past the limit.
 * get needs only the read lock, while remove checks under the read lock and switches to the write
 * lock when the key is present.
 */
package com.pelsavia.common.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Periodic refresh policy enforcer that evicts arbitrary entries when the
 * cache is audited and exceeds its limit.
 */
public class PeriodicRefreshRandomPolicyEnforcer<K, V> implements
        PolicyEnforcer<K, V> {

    private static final String lineSeparator = System.getProperty("line.separator");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Map<K, V> store;
    private int limit;

    public PeriodicRefreshRandomPolicyEnforcer(int max) {
        limit = max;
        // Unlike the LRU enforcer, the limit is not used as the initial capacity here.
        store = new HashMap<K, V>();
    }

    public void setLimit(int max) {
        // A new limit is applied at the next audit; nothing is evicted here.
        limit = max;
    }

    public void clear() {
        lock.writeLock().lock();
        try {
            store.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public V get(Object key) {
        lock.readLock().lock();
        try {
            // A HashMap lookup does not reorder entries, unlike an access-ordered map, so the
            // shared read lock is enough and concurrent readers do not block each other.
            return store.get(key);
        } finally {
            lock.readLock().unlock();
        }

    }

    public V put(K key, V value) {
        lock.writeLock().lock();
        try {
            return store.put(key, value);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public V remove(Object key) {
        final V value;
        lock.readLock().lock();
        try {
            if (store.containsKey(key)) {
                // The read lock must be released before the write lock is taken because a
                // ReentrantReadWriteLock cannot upgrade; the key may be gone by then, giving a
                // null result.
                lock.readLock().unlock();
                lock.writeLock().lock();
                try {

                    value = store.remove(key);
                } finally {
                    // Downgrades to the read lock so the outer finally still has one to release.
                    lock.readLock().lock();
                    lock.writeLock().unlock();
                }
            } else {
                value = null;
            }
        } finally {
            lock.readLock().unlock();
        }

        return value;
    }

    public boolean audit() {
        lock.readLock().lock();
        try { 
            if (store.size() > limit) {
                lock.readLock().unlock();
                lock.writeLock().lock();
                try {
                    // Recomputed under the write lock since the map may have changed in between;
                    // limit 10 with 12 entries removes the first 2 keys in hash iteration order.
                    int overrage = store.size() - limit;
                    if (overrage > 0) {
                        final Iterator<K> keys = store.keySet().iterator();
                        for (int i = 0; i < overrage; i++) {
                            keys.next();
                            keys.remove();
                        }
                    }
                } finally {
                    lock.readLock().lock();
                    lock.writeLock().unlock();
                }
                // True whenever the size was over the limit under the read lock, even if the
                // recheck found nothing left to remove.
                return true;
            }
        } finally {
            lock.readLock().unlock();
        }
        return false;
    }

    public String toString() {
        final StringBuilder value = new StringBuilder();
        value.append("Periodic Refresh Random Enforcer");
        value.append(lineSeparator);
        lock.readLock().lock();
        try {
            value.append("Number of elements in the cache = ");
            value.append(store.size());
            value.append(lineSeparator);
            final Set<Map.Entry<K, V>> entries = store.entrySet();
            // Entries are appended with no separator between them.
            for (Map.Entry<K, V> entry : entries) {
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
