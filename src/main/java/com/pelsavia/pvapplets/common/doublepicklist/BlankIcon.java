/*
 * Square Swing icon of fixed size that only reserves empty space, or outlines its bounds when
 * given a colour; the no-argument form is a blank 7-pixel placeholder.
 */
package com.pelsavia.pvapplets.common.doublepicklist;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class BlankIcon implements Icon
{
    private static final int DEFAULT_ICON_SIZE = 7;
    private Color m_fillColor = null;
    private int   m_size;
    
    public BlankIcon()
    {
        this(null, DEFAULT_ICON_SIZE);
    }
    
    public BlankIcon(Color fillColor, int size)
    {
        m_fillColor = fillColor;
        m_size = size;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        if (m_fillColor != null) {
            g.setColor(m_fillColor);
            // drawRect covers width+1 pixels, so size-1 keeps the outline inside the icon: size 7
            // draws from x to x+6.
            g.drawRect(x, y, m_size-1, m_size-1);
        }
    }
    
    public int getIconWidth()
    {
        return m_size;
    }

    public int getIconHeight()
    {
        return m_size;
    }
}
