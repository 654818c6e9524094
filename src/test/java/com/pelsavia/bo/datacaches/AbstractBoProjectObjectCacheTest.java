/*
 * Covers a race in the project object cache: while "b" is recorded for project "1", another thread
 * flushes that project, and a later flush must still evict "b" from the cache.
 */
package com.pelsavia.bo.datacaches;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Set;

import org.junit.Test;

public class AbstractBoProjectObjectCacheTest {
    @Test
    public void anObjectAddedWhileItsProjectIsFlushedGoesWithTheNextFlush() throws Exception {
        final AbstractBoProjectObjectCache cache = new AbstractBoProjectObjectCache("db") {};
        cache.addProjectObject("1", "a");
        cache.cache.put("b", new HashMap<String, Object>());
        final Thread flusher = new Thread(() -> cache.removeProject("1"));
        // The project is flushed by another thread just as "b" is being recorded for it.
        cache.projectObjects = new Hashtable<String, Set<String>>(cache.projectObjects) {
            @Override
            public Set<String> get(Object key) {
                Set<String> set = super.get(key);
                // Only the first lookup starts the flusher; join waits up to 200 ms so the flush
                // runs before the set is handed back.
                if (flusher.getState() == Thread.State.NEW) {
                    flusher.start();
                    try {
                        flusher.join(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                return set;
            }
        };
        cache.addProjectObject("1", "b");
        flusher.join();

        // This second flush must remove "b" whether or not the first one saw it.
        cache.removeProject("1");
        assertFalse(cache.cache.containsKey("b"));
    }
}
