package com.pelsavia.common.cache;

/**
 * Keeps the values of a PolicyBasedCache strongly reachable as long as its policy (size limit,
 * age, ...) allows.
 */
public interface PolicyEnforcer<K, V>
{
    void setLimit(int max);

    /**
     * Values held here stay strongly reachable until removed, cleared or dropped by audit.
     */
    V put(K key, V value);

    V get(Object key);

    void clear();

    V remove(Object key);

    /** Drops what the policy no longer allows; @return true when something was dropped. */
    boolean audit();
}
