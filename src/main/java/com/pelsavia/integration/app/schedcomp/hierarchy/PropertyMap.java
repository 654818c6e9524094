package com.pelsavia.integration.app.schedcomp.hierarchy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Property names and their values of a business object
 */
public class PropertyMap
{
    /**
     * Map<String Primavera property name, String value>
     */
    protected Map values = new HashMap();

    /**
     * Constructor
     */
    public PropertyMap()
    {
        // pass
    }

    /**
     * Put method, a null value is stored as an empty string
     * @param key Primavera property name
     * @param value property value
     */
    public void setValue(String key, String value)
    {
        // A null value becomes "", so getValue returns null only for a property that was never
        // set.
        if (value == null)
            value = "";
        values.put(key, value);
    }

    /**
     * Get method
     * @param key Primavera property name
     * @return String value
     */
    public String getValue(String key)
    {
        return (String)values.get(key);
    }

    /**
     * String representation of this object
     * @return String value
     */
    public String toString()
    {
        // Entries come out in HashMap order, which is not stable. For example, Name=A and Id=7
        // give "-Name:A-Id:7" or "-Id:7-Name:A".
        Set keySet = values.keySet();
        Iterator iter = keySet.iterator();
        StringBuffer buff = new StringBuffer();
        while (iter.hasNext())
        {
            String property = (String)iter.next();
            String value = (String)values.get(property);
            buff.append("-");
            buff.append(property);
            buff.append(":");
            buff.append(value);
        }
        return buff.toString();
    }
}
