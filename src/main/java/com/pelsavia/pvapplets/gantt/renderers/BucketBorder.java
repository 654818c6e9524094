package com.pelsavia.pvapplets.gantt.renderers;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Marks a cell whose value can be dragged down to fill other cells: a small square "bucket"
 * handle in the bottom right corner.
 */
public class BucketBorder extends AbstractBorder
{
    private static final long serialVersionUID = 1L;
    private static final int SIZE = 5;

    /**
     * Draws a 7 by 7 white square with a 5 by 5 black square inside, leaving a one pixel white
     * frame. On a 100 pixel wide cell the white covers x 93 to 99 and the black 94 to 98.
     */
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color old = g.getColor();
        g.setColor(Color.WHITE);
        g.fillRect(x + width - SIZE - 2, y + height - SIZE - 2, SIZE + 2, SIZE + 2);
        g.setColor(Color.BLACK);
        g.fillRect(x + width - SIZE - 1, y + height - SIZE - 1, SIZE, SIZE);
        g.setColor(old);
    }

    /**
     * Zero insets, so the handle is painted over the cell content and the text layout does not
     * change.
     */
    public Insets getBorderInsets(Component c)
    {
        return new Insets(0, 0, 0, 0);
    }
}
