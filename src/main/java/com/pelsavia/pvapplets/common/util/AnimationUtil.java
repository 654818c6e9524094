package com.pelsavia.pvapplets.common.util;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Utility class for animating the view of a component.
 * 
 */
public class AnimationUtil
{
    /** No animations */
    public static final int NO_ANIMATION = -1;
    /** The view comes from the top to bottom. */
    public static final int TOP_TO_BOTTOM = 0;
    /** The view comes from the bottom to top. */
    public static final int BOTTOM_TO_TOP = 1;
    /** The view comes from the left to right. */
    public static final int LEFT_TO_RIGHT = 2;
    /** The view comes from the right to left. */
    public static final int RIGHT_TO_LEFT = 3;
    /** The view comes from the upper-left to lower-right. */
    public static final int DIAGONAL_DOWN_RIGHT = 4;
    /** The view comes from the lower-left to upper-right. */
    public static final int DIAGONAL_UP_RIGHT = 5;

    /**
     * Draws an animation of a view on a component.
     * @param c The JComponent to draw.
     * @param percentFilled The percentage of the view that is shown.  A value of 0, 
     * would be a blank view, and a value of 100, would be a fully painted
     * view.
     * @param orientation The orientation that the portion of view is shown.
     */
    public static void paintAnimation(JComponent c,
        int percentFilled,
        int orientation)
    {
        if (c == null)
        {
            return;
        }
        Graphics g = c.getGraphics();
        if (g != null)
        {
            // A copy is used so the translation does not change the component's own Graphics;
            // neither the copy nor the original is disposed.
            g = g.create();
            // Values outside 0 to 100 are clamped, so the offset never goes past the component's
            // size.
            if (percentFilled < 0)
            {
                percentFilled = 0;
            }
            else if (percentFilled > 100)
            {
                percentFilled = 100;
            }
            // Perform the translating of the graphics object, creating a mask
            // effect
            switch (orientation)
            {
                case TOP_TO_BOTTOM:
                    // Shifting up by the hidden share shows the bottom part first. For example,
                    // height 200 at 25% gives a shift of -150.
                    g.translate(0, -c.getHeight() * (100 - percentFilled) / 100);
                    break;
                case BOTTOM_TO_TOP:
                    g.translate(0, c.getHeight() * (100 - percentFilled) / 100);
                    break;
                case LEFT_TO_RIGHT:
                    g.translate(-c.getWidth() * (100 - percentFilled) / 100, 0);
                    break;
                case RIGHT_TO_LEFT:
                    g.translate(c.getWidth() * (100 - percentFilled) / 100, 0);
                    break;
                case DIAGONAL_DOWN_RIGHT:
                    g.translate(-c.getWidth() * (100 - percentFilled) / 100, -c.getHeight()
                        * (100 - percentFilled) / 100);
                    break;
                case DIAGONAL_UP_RIGHT:
                    g.translate(-c.getWidth() * (100 - percentFilled) / 100, c.getHeight()
                        * (100 - percentFilled) / 100);
                    break;
                // Unknown orientations, including NO_ANIMATION, behave like LEFT_TO_RIGHT.
                default:
                    g.translate(-c.getWidth() * (100 - percentFilled) / 100, 0);
            }
            // This paints straight onto the screen Graphics, outside the normal repaint cycle.
            c.paint(g);
        }
    }

    /**
     * Paint the background of the given component with its current background color,
     * using graphics obtained by the component's getGraphics().
     * @param c The JComponent to paint.
     */
    public static void clearBackground(JComponent c)
    {
        if (c == null)
        {
            return;
        }
        clearBackground(c, c.getBackground());
    }

    /**
     * Paint the background of the given component with the given color using 
     * graphics obtained by the component's getGraphics().
     * @param c The JComponent to paint.
     * @param fillColor The color to paint the background with.
     */
    public static void clearBackground(JComponent c,
        Color fillColor)
    {
        if (c == null)
        {
            return;
        }
        Graphics g = c.getGraphics();
        if (g != null)
        {
            g = g.create();
            g.setColor(fillColor);
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
    }
}
