/*
 * Groups values under keys in a LinkedHashMap, so keys keep first-put order and each key's values
 * keep put order, duplicates included.
 */
package com.pelsavia.common.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map that keeps a list of values per key: put adds to the key's list.
 */
public class ValueListMap<K, V> implements Serializable
{
    private final Map<K, List<V>> map = new LinkedHashMap<K, List<V>>();

    public ValueListMap()
    {
    }

    public ValueListMap(ValueListMap<K, V> other)
    {
        // The copy gets fresh lists, so a later put on either map does not show in the other; the
        // values themselves are shared.
        for (Map.Entry<K, List<V>> e : other.map.entrySet())
            map.put(e.getKey(), new ArrayList<V>(e.getValue()));
    }

    public void put(K key, V value)
    {
        List<V> list = map.get(key);
        if (list == null)
            map.put(key, list = new ArrayList<V>());
        list.add(value);
    }

    public boolean containsKey(Object key)
    {
        return map.containsKey(key);
    }

    public boolean contains(Object key, Object value)
    {
        List<V> list = map.get(key);
        return list != null && list.contains(value);
    }

    public List<V> getValueAsList(Object key)
    {
        List<V> list = map.get(key);
        // For an unknown key, a new empty list is returned that is not stored, so adding to it
        // leaves the map unchanged. For a known key, the live list is returned.
        return list == null ? new ArrayList<V>() : list;
    }
}
