package com.pelsavia.integration.app.schedcomp.hierarchy;

/**
 * PropertyMap usable as a map key, compared by its property values
 */
public class PropertyKey extends PropertyMap
{
    /**
     * Constructor
     */
    public PropertyKey()
    {
        super();
    }

    /**
     * Put method
     * @param key String Property name
     * @param value String Property value
     */
    public void setValue(String key, String value)
    {
        // Same null-to-empty rule as in PropertyMap, so null and "" are treated as the same key
        // value.
        if (value == null)
            value = "";
        super.setValue(key, value);
    }

    /**
     * Comparison between two property log data structure
     */
    public boolean equals(Object obj)
    {
        // Two keys are equal when they hold the same property names with the same values,
        // regardless of insertion order.
        if (!(obj instanceof PropertyKey))
        {
            return false;
        }
        return values.equals(((PropertyKey)obj).values);
    }

    /**
     * Hash code of the property values
     */
    public int hashCode()
    {
        // Derived from the same map as equals, so equal keys always hash alike.
        return values.hashCode();
    }
}
