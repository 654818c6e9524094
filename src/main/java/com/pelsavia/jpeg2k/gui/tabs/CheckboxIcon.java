/*
 * Paints a fixed-size square from three values set at construction, so each state needs its own
 * icon object.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

/** Check box square: white when editable, grey when read-only, with a tick when selected. */
class CheckboxIcon implements Icon
{
    private final Dimension size;
    private final boolean selected, editable;

    CheckboxIcon(Dimension size, boolean selected, boolean editable)
    {
        this.size = size; this.selected = selected; this.editable = editable;
    }

    public int getIconWidth() { return size.width; }

    public int getIconHeight() { return size.height; }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        // drawRect covers width + 1 by height + 1 pixels, so one is taken off to keep the outline
        // inside the icon size.
        int w = size.width - 1, h = size.height - 1;
        g.setColor(editable ? Color.WHITE : Color.LIGHT_GRAY);
        g.fillRect(x, y, w, h);
        g.setColor(editable ? Color.BLACK : Color.GRAY);
        g.drawRect(x, y, w, h);
        if (selected)
        {
            // Two strokes form the tick. For a 13 by 13 icon, w = h = 12, and the tick runs from
            // (x+2, y+6) to (x+5, y+9) and then up to (x+10, y+2).
            g.drawLine(x + 2, y + h / 2, x + w / 2 - 1, y + h - 3);
            g.drawLine(x + w / 2 - 1, y + h - 3, x + w - 2, y + 2);
        }
    }
}
