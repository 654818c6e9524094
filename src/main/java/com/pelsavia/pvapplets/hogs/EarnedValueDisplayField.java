/*
 * A histogram field that reports itself as earned value, while keeping CumDisplayField's clamping
 * of reads to the highest index set.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Color;

/**
 * 
 * Performs no tasks not already done by CumDisplayField
 */
public class EarnedValueDisplayField extends CumDisplayField
{
    public EarnedValueDisplayField(String name, Color color, int dataCount)
    {
        super(name, color, dataCount);
    }

    public EarnedValueDisplayField(String name, String color, int dataCount)
    {
        super(name, color, dataCount);
    }

    /**
     * Overrides DisplayField's false so callers can tell earned-value fields apart.
     */
    public boolean isEarnedValue()
    {
        return true;
    }
}
