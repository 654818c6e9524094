package com.pelsavia.common.cache;

/**
 * Holds nothing: a PolicyBasedCache using it keeps its values only as long as the garbage
 * collector leaves their soft references alone.
 */
public class NullPolicyEnforcer<K, V> implements PolicyEnforcer<K, V>
{
    public void setLimit(int max)
    {
    }

    public V put(K key, V value)
    {
        // Nothing is ever held, so there is never a previous value to return.
        return null;
    }

    public V get(Object key)
    {
        return null;
    }

    public void clear()
    {
    }

    public V remove(Object key)
    {
        return null;
    }

    public boolean audit()
    {
        // Nothing is held, so nothing can be dropped.
        return false;
    }

    @Override
    public String toString()
    {
        return "Null Policy Enforcer" + System.getProperty("line.separator");
    }
}
