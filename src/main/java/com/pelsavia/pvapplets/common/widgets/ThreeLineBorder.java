/*
 * Draws a one-pixel border in the given colour along the top, right and bottom edges, leaving the
 * left edge open.
 */
package com.pelsavia.pvapplets.common.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Header cell border: lines on the top, right and bottom edges, so adjacent cells share one line.
 */
public class ThreeLineBorder extends AbstractBorder
{
    private static final long serialVersionUID = 1L;
    private final Color m_color;

    public ThreeLineBorder(Color color)
    {
        m_color = color;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color old = g.getColor();
        g.setColor(m_color);
        // The right and bottom lines sit at width-1 and height-1 because a line covers the pixel
        // at its end coordinate. For example, a width of 50 puts the right line at x+49.
        g.drawLine(x, y, x + width - 1, y);
        g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.setColor(old);
    }

    public Insets getBorderInsets(Component c)
    {
        // The insets match the painted lines: one pixel at the top, bottom and right, and none at
        // the left.
        return new Insets(1, 0, 1, 1);
    }
}
