/*
 * Paints each button with a vertical gradient, from a brighter shade of its background at the top
 * to the background itself at the bottom, and then lets the basic look draw the text and icon over
 * it.
 */
package com.pelsavia.pvapplets.common.ui;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Button look that paints the button's background as a vertical gradient, lighter at the top.
 */
public class GradientButtonUI extends BasicButtonUI
{
    public void installUI(JComponent c)
    {
        super.installUI(c);
        ((AbstractButton) c).setContentAreaFilled(false);
        // The content-area fill and opacity are both turned off so that the basic painting does
        // not cover the gradient drawn in paint.
        c.setOpaque(false);
    }

    public void paint(Graphics g, JComponent c)
    {
        // The gradient is drawn on a copy of the graphics, so the changed paint does not reach
        // super.paint.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(new GradientPaint(0, 0, c.getBackground().brighter(), 0, c.getHeight(), c.getBackground()));
        g2.fillRect(0, 0, c.getWidth(), c.getHeight());
        g2.dispose();
        super.paint(g, c);
    }
}
