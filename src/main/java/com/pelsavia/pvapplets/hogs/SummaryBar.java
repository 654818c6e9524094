package com.pelsavia.pvapplets.hogs;

import org.xml.sax.Attributes;

/**Creates a bar to describe a single WBS or Resource elements's allocation.
 * The bar represents the timespan of the interval that this graph references.
 * Also stores a "Progress" indicator to show how much of that interval has completed
 */
public class SummaryBar extends GanttBar
{
    protected float m_progress;
    
    private boolean m_extendFuture;
    private boolean m_extendPast;

    /**Class constructor reads the bar and its optional "progress" value from the attributes;
     * a missing or unparsable progress is stored as -1
     */
    public SummaryBar(Attributes attrs, int timescaleCount)
    {
        super(attrs, timescaleCount);
        try
        {
            String prog_val = attrs.getValue("progress"); //$NON-NLS-1$
            if(prog_val == null)
            {
                // -1 is the sentinel painters check to skip the progress bar.
                m_progress = -1f;
            } else
            {
                m_progress = Float.parseFloat(prog_val);
            }
        } catch (NumberFormatException e)
        {
            m_progress = -1f;
        }
        // A bar starting before the timescale, or ending past timescaleCount, is flagged so the
        // tooth on that side is not drawn.
        if(m_startOffset < 0.0f)
        {
            m_extendPast = true;
        }
        if(m_endOffset > timescaleCount)
        {
            m_extendFuture = true;
        }
    }

    public boolean isExtendPast()
    {
        return m_extendPast;
    }

    public boolean isExtendFuture()
    {
        return m_extendFuture;
    }

    public float getProgress()
    {
        return m_progress;
    }

    public void setProgress(float progress)
    {
        m_progress = progress;
    }
};
