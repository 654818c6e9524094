package com.pelsavia.common.strcon;

/**
 * Base of the per-language string tables: each subclass fills tm, indexed by the StringCodes
 * constants.
 */
public abstract class StringConstants
{
    /** One entry per code, CONST_0 .. CONST_406. */
    protected final String[] tm = new String[407];

    /** @return the string for the code, or null for a code without one. */
    public String getString(int iStringID)
    {
        // Codes outside 0..406 give null instead of throwing, like an unfilled slot.
        return (iStringID >= 0 && iStringID < tm.length) ? tm[iStringID] : null;
    }
}
