/*
 * Builds sets and maps of business objects from an array or a set, with maps keyed by the raw
 * string value of a named field; a null input gives an empty collection.
 */
package com.pelsavia.bo.common.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BOCollectionUtil
{
    /**
     * Creates a set of the given business objects. A null array yields an
     * empty set.
     */
    public static <T extends BusinessObject> Set<T> createBOSet(T[] bos)
    {
        Set<T> set = new HashSet<T>();
        if (bos != null)
        {
            for (T bo : bos)
            {
                // Duplicates by equals collapse into one element.
                set.add(bo);
            }
        }
        return set;
    }
    
    public static <T extends BusinessObject> Map<String, T> createBOMap(Set<T> bos,
            String field) throws PhoenixException
    {
        Map<String, T> boMap = new HashMap<String, T>();
        if (bos != null)
        {
            for (T bo : bos)
            {
                // Objects sharing a field value overwrite each other, so the last one iterated
                // wins; with two objects whose value is "A", the map keeps one entry. Any
                // PhoenixException from getRawString stops the build and propagates.
                boMap.put(bo.getRawString(field), bo);
            }
        }
        return boMap;
    }

    public static <T extends BusinessObject> Map<String, T> createBOMap(T[] bos,
            String field) throws PhoenixException
    {
        Map<String, T> boMap = new HashMap<String, T>();
        if (bos != null)
        {
            for (T bo : bos)
            {
                boMap.put(bo.getRawString(field), bo);
            }
        }
        return boMap;
    }
}
