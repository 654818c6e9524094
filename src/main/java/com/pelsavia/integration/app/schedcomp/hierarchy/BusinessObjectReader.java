package com.pelsavia.integration.app.schedcomp.hierarchy;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic dataset processing
 */
public final class BusinessObjectReader
{
    /**
     * private constructor
     */
    private BusinessObjectReader()
    {
        //static class
    }

    /**
     * @param iter BOIterator
     * @return List containing records in given iterator
     */
    public static List toList(BOIterator iter)
    {
        // The iterator's count is used as the initial capacity.
        List array = new ArrayList(iter.getCount());
        try
        {
            while(iter.hasNext())
            {
                array.add(iter.next());
            }
        }
        catch (Exception e)
        {
            AppContextHolder.getInstance().log(e);
        }
        return array;
    }

    /**
     * @param bo BusinessObject
     * @return a List of size 1 containing the given business object
     */
    public static List singletonList(BusinessObject bo)
    {
        List array = new ArrayList(1);
        array.add(bo);
        return array;
    }

    /**
     * @param iter BOIterator
     * @param keyFields String[]
     * @param boName String
     * @return a Map containing records in the given iterator, keyed by the
     *         property values (keyFields) of that business object (boName)
     *
     */
    public static Map mapByKey(BOIterator iter, String[] keyFields, String boName)
    {
        // The capacity is the record count with load factor 1, so the map holds that many entries
        // without resizing.
        Map map = new HashMap(iter.getCount(), 1f);
        try
        {
            while (iter.hasNext())
            {
                BusinessObject bo = iter.next();
                PropertyKey key = readKey(bo, keyFields, boName); //property values
                // Records with equal key values collide, and the later record replaces the earlier
                // one.
                if (key != null)
                {
                    map.put(key, bo);
                }
            }
        }
        catch (PrimaveraException e1)
        {
            AppContextHolder.getInstance().log(e1);
        }
        return map;
    }

    /**
     * @param bo BusinessObject
     * @param keyFields String[]
     * @param boName String
     * @return a Map containing the given business object, keyed by its
     *         property values (keyFields) of that business object (boName)
     *
     */
    public static Map mapSingle(BusinessObject bo, String[] keyFields, String boName)
    {
        Map map = new HashMap(1, 1f);
        try
        {
            // If the key cannot be read, the error is logged and an empty map is returned.
            PropertyKey key = readKey(bo, keyFields, boName);
            map.put(key, bo);
        }
        catch (PrimaveraException e)
        {
            AppContextHolder.getInstance().log(e);
        }
        return map;
    }

    /**
     * Get the values of the given business object's properties and
     * store them in a PropertyMap
     * @param bo BusinessObject
     * @param fields String[]
     * @param boName String
     * @return A PropertyMap containing fields and their values found in the given business object (bo)
     *
     * @throws PrimaveraException If an error occurs while retrieving the field values
     */
    public static PropertyMap readValues(BusinessObject bo, String[] fields, String boName)
        throws PrimaveraException
    {
        // The helper is looked up by the business object name, which must match the type of bo.
        InternalBOHelper bo_helper = (InternalBOHelper)BOHelperMap.getBOHelper(boName);
        PropertyMap properties = new PropertyMap();
        for (int i = 0; i < fields.length; i++)
        {
            String property = fields[i];
            String value = bo_helper.getValue(bo, property);
            properties.setValue(property, value);
        }
        return properties;
    }

    /**
     *
     * @param bo BusinessObject
     * @param fields String[]
     * @param boName String
     * @return A PropertyKey containing fields and their values found in the given business object (bo)
     *
     * @throws PrimaveraException If an error occurs while retrieving the field values
     */
    public static PropertyKey readKey(BusinessObject bo, String[] fields, String boName)
        throws PrimaveraException
    {
        // Builds the key from the fields in the given order. A null value is stored as "".
        InternalBOHelper bo_helper = (InternalBOHelper)BOHelperMap.getBOHelper(boName);
        PropertyKey key = new PropertyKey();
        for (int i = 0; i < fields.length; i++)
        {
            String field = fields[i];
            String value = bo_helper.getValue(bo, field);
            key.setValue(field, value);
        }
        return key;
    }
}
