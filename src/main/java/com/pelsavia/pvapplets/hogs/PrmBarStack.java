/*
 * Holds an ordered stack of DisplayField bars and sums their data at a given index.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class PrmBarStack
    {
    private List<DisplayField> m_bars;

    public PrmBarStack()
       {
       m_bars = new Vector<DisplayField>();
       }

    /**
     * The overloads build a DisplayField from a name, colour and data count, or take one
     * ready-made, and append it; add order is iteration order.
     */
    public void addBar(DisplayField bar)
       {
       m_bars.add(bar);
       }

    public void addBar(String name, Color color, int dataCount)
       {
       m_bars.add(new DisplayField(name, color, dataCount));
       }
    public void addBar(String name, String color, int dataCount)
       {
       m_bars.add(new DisplayField(name, color, dataCount));
       }

    public Iterator<DisplayField> getBars()
       {
       return m_bars.iterator();
       }

    public int getBarCount()
       {
       return m_bars.size();
       }

    /**
     * Adds getDatum(index) of every bar; with no bars the total is 0. Example: bars holding 3 and
     * 5 at index 2 total 8.
     */
    public int getTotal(int index)
        {
        int iTotal = 0;
       Iterator<DisplayField> iterator = m_bars.iterator();
       while (iterator.hasNext())
           {
           DisplayField di = iterator.next();
            iTotal += di.getDatum(index);
           }
        return iTotal;
       }
    }
