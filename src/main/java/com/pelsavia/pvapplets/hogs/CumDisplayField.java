package com.pelsavia.pvapplets.hogs;

import java.awt.Color;

/**
 * 
 * Custom DisplayField class that behaves like DisplayField except it prevents access beyond
 * the last data point set. It is used for the cumulative and earned value histograms.
 */
public class CumDisplayField extends DisplayField
{
    /**
     * Highest index ever passed to setDatum; starts at 0, so before any set every read returns
     * element 0.
     */
    protected int m_lastValue = 0;

    public CumDisplayField(String name, Color color, int dataCount)
    {
        super(name, color, dataCount);
    }

    public CumDisplayField(String name, String color, int dataCount)
    {
        super(name, color, dataCount);
    }

    public void setDatum(int index, double datum, String datumLabel)
    {
        // Only ever grows, so setting an earlier index later never shrinks the readable range.
        m_lastValue = Math.max(index, m_lastValue);
        super.setDatum(index, datum, datumLabel);
    }

    public void setDatum(int index, int datum, String datumLabel)
    {
        m_lastValue = Math.max(index, m_lastValue);
        super.setDatum(index, datum, datumLabel);
    }

    //get datum, clamped to the last index that was set
    public double getDatum(int index)
    {
        // Indexes past the last set point read the last set value, e.g. points set at 0..4,
        // getDatum(9) returns getDatum(4).
        return super.getDatum(Math.min(m_lastValue, index));
    }
}
