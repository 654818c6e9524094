/*
 * Wraps a private HashMap so every supported call holds the RWLock: lookups and size checks take
 * the read lock, changes take the write lock, and each call drops its lock in a finally block. If
 * the wait for a lock is interrupted, the call gives up and either returns a fixed fallback
 * (false, null, true or 0) or does nothing, so callers cannot tell an interruption from a real
 * result. The keySet, entrySet and values views are not provided and throw
 * UnsupportedOperationException.
 */
package com.pelsavia.common.util;

import com.pelsavia.common.RWLock;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Simple implementation of Map that keeps itself <b>thread safe</b>.
 * 
 * @param <K>
 *            the data type of the Map key.
 * @param <V>
 *            the data type of the Map value.
 */
public class RWSimpleHashMap<K,V> implements Map<K,V>
{
    // the internal HashMap that does all the real work
    private final Map<K,V> map = new HashMap<K,V>();
    // a pair of locks to synchronize thread access.
    private final RWLock lock = new RWLock();

    /**
     * An interrupted wait leaves the map uncleared.
     */
    @Override
    public void clear()
    {
        try
        {
            lock.acquireWriteLock();
            map.clear();
        }
        catch(InterruptedException ex)
        {
            return;
        }
        finally
        {
            lock.dropWriteLock();
        }
    }

    @Override
    public boolean containsKey(Object key)
    {
        try
        {
            lock.acquireReadLock();
            return map.containsKey(key);
        }
        catch(InterruptedException ex)
        {
            return false;
        }
        finally
        {
            lock.dropReadLock();
        }
    }

    @Override
    public boolean containsValue(Object value)
    {
        try
        {
            lock.acquireReadLock();
            return map.containsValue(value);
        }
        catch(InterruptedException ex)
        {
            return false;
        }
        finally
        {
            lock.dropReadLock();
        }
    }

    /**
     * Any code that iterates this map through a view fails here, including HashMap.putAll with
     * this map as its argument.
     */
    @Override
    public Set<Map.Entry<K,V>> entrySet()
    {
        throw new UnsupportedOperationException("entrySet");
    }

    @Override
    public V get(Object key)
    {
        try
        {
            lock.acquireReadLock();
            return map.get(key);
        }
        catch(InterruptedException ex)
        {
            return null;
        }
        finally
        {
            lock.dropReadLock();
        }
    }

    @Override
    public boolean isEmpty()
    {
        try
        {
            lock.acquireReadLock();
            return map.isEmpty();
        }
        catch(InterruptedException ex)
        {
            return true;
        }
        finally
        {
            lock.dropReadLock();
        }
    }

    @Override
    public Set<K> keySet()
    {
        throw new UnsupportedOperationException("entrySet");
    }

    /**
     * Returns the previous value, or null both when the key was absent and when an interrupted
     * wait stored nothing.
     */
    @Override
    public V put(K key, V value)
    {
        try
        {
            lock.acquireWriteLock();
            return map.put(key, value);
        }
        catch(InterruptedException ex)
        {
            return null;
        }
        finally
        {
            lock.dropWriteLock();
        }
    }

    /**
     * An interruption skips the copy entirely, with no signal to the caller.
     */
    @Override
    public void putAll(Map<? extends K,? extends V> t)
    {
        try
        {
            lock.acquireWriteLock();
            map.putAll(t);
        }
        catch(InterruptedException ex)
        {
        }
        finally
        {
            lock.dropWriteLock();
        }
    }

    @Override
    public V remove(Object key)
    {
        try
        {
            lock.acquireWriteLock();
            return map.remove(key);
        }
        catch(InterruptedException ex)
        {
            return null;
        }
        finally
        {
            lock.dropWriteLock();
        }
    }

    /**
     * An interrupted wait reports 0, the same as an empty map.
     */
    @Override
    public int size()
    {
        try
        {
            lock.acquireReadLock();
            return map.size();
        }
        catch(InterruptedException ex)
        {
            return 0;
        }
        finally
        {
            lock.dropReadLock();
        }
    }

    @Override
    public Collection<V> values()
    {
        throw new UnsupportedOperationException("entrySet");
    }
}
