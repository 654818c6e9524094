/*
 * Keeps one GlobalCacheImpl per database id in a static table, creating it on first request under
 * a read/write lock.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.common.RLWLock;

import java.util.Hashtable;

public class GlobalCacheRegistry {

    static Hashtable<String, GlobalCache> caches = new Hashtable<String, GlobalCache>();

    static RLWLock cacheLock = new RLWLock();

    public static GlobalCacheImpl getOrCreate( String dbId) {

        int lockId = RLWLock.TYPE_NULL;
        GlobalCacheImpl cache = null;
        try {
            lockId = cacheLock.acquireReadLock();
            cache = (GlobalCacheImpl) caches.get(dbId);
            // A read lock covers the common hit; on a miss the lock is upgraded and the table read
            // again, because another thread may have added the cache in between.
            if (cache == null) {
                lockId = cacheLock.upgradeLock(lockId);
                cache = (GlobalCacheImpl) caches.get(dbId);

                // if cache is still non-existent, create
                if (cache == null) {
                    cache = new GlobalCacheImpl(dbId);
                    lockId = cacheLock.upgradeLock(lockId);
                    ((Hashtable) caches).put(dbId, cache);
                }
            }

            // and return.
            return cache;
        }
        catch (InterruptedException ie) {
            // An interrupt while waiting for the lock yields null, so callers must handle a null
            // cache.
            return null;
        }
        finally {
            // lockId always holds the id returned by the last lock call, so the lock held at exit
            // is the one dropped.
            cacheLock.dropLock(lockId);
        }
    }
}
