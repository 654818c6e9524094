package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**Object that stores all the data necessary to display a timescale graph
 */
public class TimescaleData extends JPanel
{
    private static final long serialVersionUID = 3550361857364369217L;
    
    private final Color m_bgColor;
    private final HogsSizeListener m_resizeListener;
    private final List<TimescaleGroup> m_groups;
    private final List<String> m_labels = new Vector<String>();

    private int m_iStartIndex;          //Where to start drawing the timescale
    private int m_iTimeUnitCount;       //The total number of time units
    private int m_iTimeUnitWidth;       //The width of a time unit
    private int m_maxUnitWidth;
    private int m_minUnitWidth;

    /* Class constructor defaults to an empty list of timescale groups and empty list of labels */
    public TimescaleData()
    {
        super();
        m_groups = new Vector<TimescaleGroup>();
        // Colours come from the table header look-and-feel so the timescale matches the table
        // header.
        m_bgColor = UIManager.getDefaults().getColor("TableHeader.background");
        setBackground(m_bgColor);
        setForeground(UIManager.getDefaults().getColor("TableHeader.foreground"));
        // Starting bounds of 20 to 400 pixels per unit, until setUnitBounds replaces them.
        m_minUnitWidth = 20;
        m_maxUnitWidth = 400;
        m_iStartIndex = 0;

        m_resizeListener = new HogsSizeListener(this);
    }
    
    /* The background color is fixed by the UI defaults; this setter ignores its argument */
    public void setBgColor(final Color bgColor)
    {
    }
    
    public Color getBgColor()
    {
        return m_bgColor;
    }

    /**Set how many time units exist in the timescale data
     */
    public void setTimeUnitCount(int timeUnitCount)
    {
        m_iTimeUnitCount = timeUnitCount;
    }

    /**Return how many time units exist in the timescale data
     * @return the number of time units
     */
    public int getTimeUnitCount()
    {
        return m_iTimeUnitCount;
    }

    /**Set the start index for the graph.  This permits for some scrolling on the graph
     */
    public void setStartIndex(int startIndex)
    {
        m_iStartIndex = startIndex;
    }

    /**Get the start index for the graph.  This permits for some scrolling on the graph
     * @return the starting index
     */
    public int getStartIndex()
    {
        return m_iStartIndex;
    }
    
    public HogsSizeListener getHSListener()
    {
        return m_resizeListener;
    }

    /* Add a timescale label to the data */
    public void addLabel(final String s)
    {
        m_labels.add(s);
    }

    /**Add a timescale group to the dataset*/
    public void addGroup(final TimescaleGroup group)
    {
        m_groups.add(group);
    }

    /**Add a timescale group to the dataset created from the name and offset*/
    public void addGroup(final String name, final float offset)
    {
        addGroup(
            new TimescaleGroup(name, offset));
    }

    /**Return an iterator over the timescale groups*/
    public Iterator<TimescaleGroup> getLabelElements()
    {
        return m_groups.iterator();
    }

    /**Return an iterator over the timescale groups*/
    public Iterator<TimescaleGroup> getGroupElements()
    {
        return m_groups.iterator();
    }

    /** Get the Label at a specific location.  The index wraps around because m_iStartIndex can permit scrolling*/
    public String getLabelAt(int i)
    {
        // Wraps modulo the label count, so with 12 labels, start 10 and i 3 it returns label 1; an
        // empty list throws ArithmeticException.
        return m_labels.get( (m_iStartIndex+i)%m_labels.size());
    }

    public void setTimeUnitWidth(int timeUnitWidth)
    {
        int newWidth = timeUnitWidth;
        // Clamps to the bounds, with the minimum applied last so it wins if the bounds cross.
        newWidth = Math.min(m_maxUnitWidth, newWidth);
        newWidth = Math.max(m_minUnitWidth, newWidth);
        m_iTimeUnitWidth = newWidth;
    }

    public int getTimeUnitWidth()
    {
        return Math.max(m_minUnitWidth, Math.min(m_maxUnitWidth, m_iTimeUnitWidth));
    }

    public synchronized void setUnitBounds(int visibleWidth)
    {
        if(m_iTimeUnitCount == 0)
        {
            m_minUnitWidth = 1;
        } else
        {
            // The minimum makes all units fit the visible width: 600 pixels over 30 units gives
            // 20, never below 1.
            m_minUnitWidth = Math.max(1, visibleWidth / m_iTimeUnitCount);
        }
        m_maxUnitWidth = visibleWidth;
        // Re-clamps the stored width so it stays inside the new bounds.
        m_iTimeUnitWidth = Math.max(m_minUnitWidth, Math.min(m_maxUnitWidth, m_iTimeUnitWidth));
    }

    public int getMinBound()
    {
        return m_minUnitWidth;
    }

    public int getMaxBound()
    {
        return m_maxUnitWidth;
    }
};
