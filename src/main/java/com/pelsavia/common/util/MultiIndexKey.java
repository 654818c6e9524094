package com.pelsavia.common.util;

import java.util.Arrays;

/**
 * A map key made of several values; two keys are equal when their values are, in order.
 */
public class MultiIndexKey<T>
{
    private final T[] values;

    @SafeVarargs
    public MultiIndexKey(T... values)
    {
        // The array is cloned on the way in and out, so callers cannot change the key's hash while
        // it sits in a map.
        this.values = values.clone();
    }

    public T[] getValues()
    {
        return values.clone();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof MultiIndexKey && Arrays.equals(values, ((MultiIndexKey<?>) obj).values);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(values);
    }
}
