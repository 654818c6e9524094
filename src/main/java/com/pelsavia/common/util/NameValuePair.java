package com.pelsavia.common.util;

/**
 * A class for holding name value pairs. This class works well with
 * other containers that rely on equals() and hashCode() methods.
 * 
 * @param <V>
 */
public class NameValuePair<V> implements Comparable<NameValuePair<V>>
{
    private String  name;

    private V value;

    public NameValuePair(String name, V value)
    {
        this.name  = name;
        this.value = value;
    }

    /**
     * @return String the human readable name for this pair.
     */
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return V the contents of this pair.
     */
    public V getValue()
    {
        return value;
    }

    public void setValue(V value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        // A null name throws here and in hashCode and compareTo, so names must be set.
        if (obj instanceof NameValuePair<?>)
        {
            if (!this.name.equals(((NameValuePair<?>)obj).name))
            {
                return false;
            }

            if (this.value == null)
            {
                return ((NameValuePair<?>)obj).value == null;
            }
            return this.value.equals(((NameValuePair<?>)obj).value);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, so equal pairs hash alike.
        return this.name.hashCode() + (this.value == null ? 0 : this.value.hashCode());
    }

    /**
     * Compares name properties and then value properties.
     * 
     * @param o
     *            The object to be compared.
     * @return a negative number if this < o, a positive number if this > o, and 0 if this == o
     */
    public int compareTo(NameValuePair<V> o)
    {
        int result = this.name.compareTo(o.name);
        if (result != 0)
        {
            return result;
        }

        // The name properties are identical so let's try the value.  Unfortunately, since
        // value can be any type we have to use raw comparison.
        if (this.value == null)
        {
            return o.value == null ? 0 : -1;
        }

        // null values sort first
        if (o.value == null)
        {
            return 1;
        }

        // A Comparable value of another type may throw ClassCastException; values that are not
        // Comparable count as equal, so compareTo can return 0 for pairs equals calls unequal.
        if (this.value instanceof Comparable)
        {
            return ((Comparable)this.value).compareTo(o.value);
        }

        return 0;
    }
}
