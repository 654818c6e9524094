package com.pelsavia.common.cache;

/**
 * A cache of values by key.
 */
public interface Cache<K, V>
{
    /**
     * get and remove take any Object key, as java.util.Map does; put takes only K.
     */
    V get(Object key);

    /** @return the value the key had before, or null. */
    V put(K key, V value);

    V remove(Object key);

    void clear();

    /** Drops what the policy no longer allows; @return true when something was dropped. */
    boolean audit();

    void setLimit(int max);
}
