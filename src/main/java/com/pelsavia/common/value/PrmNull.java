package com.pelsavia.common.value;

import java.io.Serializable;

/**
 * Marks a value that is set to SQL null (as against one not loaded). Compare with ==.
 */
public final class PrmNull implements Serializable
{
    private static final long serialVersionUID = 7481273504125836421L;

    public static final PrmNull NULL = new PrmNull();

    /**
     * Private so that no second instance can be made; NULL is the one to use.
     */
    private PrmNull()
    {
    }

    /** Keeps NULL the single instance after deserialization. */
    private Object readResolve()
    {
        return NULL;
    }

    public String toString()
    {
        return "NULL";
    }
}
