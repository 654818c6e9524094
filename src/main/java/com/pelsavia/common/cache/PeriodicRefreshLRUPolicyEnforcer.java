/*
 * Keeps cache entries in an access-ordered LinkedHashMap guarded by one read-write lock, and trims
 * the map back to its limit only when audit is called. Trimming walks the map in iteration order,
 * which for access order starts with the entry least recently read or written. Puts, gets and
 * removes never evict anything, so the map can grow past the limit between audits. get and remove
 * check for the key under the read lock and switch to the write lock only when the key is present.
 */
package com.pelsavia.common.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Periodic refresh policy enforcer that evicts the least recently used
 * entries when the cache is audited and exceeds its limit.
 */

public class PeriodicRefreshLRUPolicyEnforcer<K, V> implements
        PolicyEnforcer<K, V> {

    private static final String lineSeparator = System.getProperty("line.separator");
    private final Map<K, V> store;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int limit;

    public PeriodicRefreshLRUPolicyEnforcer(int max) {
        limit = max;
        // The third argument, true, makes iteration follow access order rather than insertion
        // order; the limit serves only as the initial capacity, and a negative max makes the
        // LinkedHashMap constructor throw IllegalArgumentException.
        store = new LinkedHashMap<K, V>(limit, 0.75f, true);
    }

    public void setLimit(int max) {
        // A new limit is applied at the next audit; nothing is evicted here even if the map is
        // already larger.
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
        final V value;
        lock.readLock().lock();
        try {
            if (store.containsKey(key)) {
                // an access-ordered map is modified by get, so the write lock is needed
                lock.readLock().unlock();
                // A ReentrantReadWriteLock cannot upgrade a read lock, so the read lock is
                // released first; another thread may remove the key in that gap, and then
                // store.get returns null.
                lock.writeLock().lock();
                try {
                    value = store.get(key);
                } finally {
                    // Taking the read lock back before releasing the write lock is an allowed
                    // downgrade, and it leaves the outer finally a read lock to release.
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
                    // The size is read again under the write lock because other threads may have
                    // changed the map after the read lock was dropped; with limit 100 and 103
                    // entries, overrage is 3, so the first three keys, the least recently used,
                    // are removed.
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
                // Reports true whenever the size exceeded the limit under the read lock, even if
                // another thread shrank the map before the write lock was taken and nothing was
                // removed.
                return true; // enforcer did modify the cache
            }
        } finally {
            lock.readLock().unlock();
        }
        return false; // enforcer did not modify the cache
    }

    public V put(K key, V value) {
        lock.writeLock().lock();
        try {
            // A put counts as an access, so an existing key moves to the most recently used end;
            // the previous value, or null, is returned.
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
                lock.readLock().unlock();
                lock.writeLock().lock();
                try {
                    value = store.remove(key);
                } finally {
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

    public String toString() {
        final StringBuilder value = new StringBuilder("Periodic Refresh Least Recently Used Enforcer");
        value.append(lineSeparator);
        lock.readLock().lock();
        try {
            value.append("Number of elements in the cache = ");
            value.append(store.size());
            value.append(lineSeparator);
            final Set<Map.Entry<K, V>> entries = store.entrySet();
            // Entries are appended one after another with no separator between them.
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
