package com.pelsavia.integration.client.bo.enm;

import java.io.Serializable;

/**
 * Base of the enumerated field types: each constant holds an index into its class's value and
 * description arrays; -1 (left by out-of-range constructor arguments) is the NULL value.
 */
public abstract class EnumType implements Serializable
{
    protected int index = -1;

    public abstract String getValue();

    public abstract String getDescription();

    @Override
    public String toString()
    {
        return getDescription();
    }

    public int intValue()
    {
        return index;
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality requires the same concrete class and the same index. Constants of two enum
        // classes that share an index never compare equal, and hashCode mixes in the class to
        // match.
        return o != null && o.getClass() == getClass() && ((EnumType) o).index == index;
    }

    @Override
    public int hashCode()
    {
        return getClass().hashCode() * 31 + index;
    }
}
