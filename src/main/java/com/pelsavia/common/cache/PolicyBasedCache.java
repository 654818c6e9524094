package com.pelsavia.common.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This is the Policy based Cache implementation that uses a
 * PolicyEnforcer instance to customize the cache's behavior.
 * This class holds a second cache of Soft References of the
 * added component. A <code>ReferenceQueue</code> is used to
 * queue cache elements that have been gc'ed.
 */
public class PolicyBasedCache<K, V> implements Cache<K, V> {

    // A map that holds the soft references keyed by its key
    private final Map<K, SoftValue<K, V>> softRefs = new ConcurrentHashMap<K, SoftValue<K, V>>();
    // A queue of cache elements that have been garbage collected
    private final ReferenceQueue<V> refQueue = new ReferenceQueue<V>();
    // The policy enforcer that will de-cache and enforce removal policies
    private final PolicyEnforcer<K, V> enforcer;

    public PolicyBasedCache(PolicyEnforcer<K, V> enforcer) {
        this.enforcer = enforcer;
    }

    public PolicyEnforcer<K, V> getPolicyEnforcer() {
        return enforcer;
    }

    /**
     * A miss in the enforcer falls back to the soft reference, so a value evicted by audit can
     * still be returned while it has not been collected.
     */
    public V get(Object key) {
        V value = enforcer.get(key);
        if (value == null) {
            // The enforcer has removed it, so check the soft ref map
            SoftValue<K, V> soft_ref = softRefs.get(key);
            if (soft_ref != null) {
                value = soft_ref.get();
                if (value == null) {
                    // It's been gc'ed so clean up the map
                    softRefs.remove(key);
                } else {
                    // it's still there so re-add it to the enforcer for enforcing
                    enforcer.put(soft_ref.getKey(), value);
                }
            }
        }
        return value;
    }

    @SuppressWarnings({"unchecked"})
    private void expungeStaleEntries() {
        // Drop the map entries of values that have been gc'ed and queued
        SoftValue sv;
        // Each queued reference carries its key, so the map entry can be dropped without a scan.
        while ((sv = (SoftValue)refQueue.poll()) != null) {
            // Removes by key only; if the key was re-put with a newer reference, that newer entry
            // is removed too.
            softRefs.remove(sv.getKey());
        }
    }

    /**
     * Stale entries are purged before each put so the soft map does not grow with collected
     * values.
     */
    public V put(K key, V value) {
        expungeStaleEntries();
        SoftValue<K, V> soft_ref = softRefs.put(key, new SoftValue<K, V>(value, key, refQueue));
        V v = enforcer.put(key, value);
        // Return the enforcer's previous value, or the old soft ref's value
        // if the enforcer had none.
        return (v != null) ? v : (soft_ref != null) ? soft_ref.get() : null;
    }

    public V remove(Object key) {
        expungeStaleEntries();
        SoftValue<K, V> soft_ref = softRefs.remove(key);
        V v = enforcer.remove(key);
        return (v != null) ? v : (soft_ref != null) ? soft_ref.get() : null;
    }

    /**
     * The enforcer is cleared first; a concurrent get in between can still recover a value from
     * the soft map and re-add it.
     */
    public void clear() {
        enforcer.clear();
        softRefs.clear();
    }

    /**
     * Only the enforcer is trimmed; soft references of evicted values stay until collected.
     */
    public boolean audit() {
        expungeStaleEntries();
        return enforcer.audit();
    }

    public void setLimit(int max) {
        enforcer.setLimit(max);
    }

    public String toString() {
        StringBuilder value = new StringBuilder(64);
        value.append("::Soft Reference key size = ");
        value.append(softRefs.size());
        value.append(System.getProperty("line.separator"));
        return new StringBuffer()
                .append(enforcer.toString())
                .append(value.toString()).toString();
    }

    // Soft reference to a value that remembers its key, so it can be removed from the map once queued
    private static class SoftValue<K, V> extends SoftReference<V> {

        private final K key;

        private SoftValue(V value, K key, ReferenceQueue<V> queue) {
            super(value, queue);
            this.key = key;
        }

        private K getKey() {
            return key;
        }
    }
}
