/*
 * Paints one or more triangular arrows stacked along the direction they point, each filled with a
 * gradient and outlined in the component's foreground color. The constructor rounds the size up to
 * an even number and fixes the direction, the count and a divisor that shortens the arrows along
 * their axis. getIconWidth and getIconHeight report that same shortened extent plus a border on
 * each side. Fill colors come from setFillColors or, when unset, from the UIManager title
 * background colors. A disabled component gets a flat fill and a faded outline.
 */
package com.pelsavia.pvapplets.common.preferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
  Description  : Implementation of a 'gradient colored' arrow icon.
*/
public class ArrowIcon
    implements Icon
{
    /** Upward facing arrow */
    public static final int UP_KEY = 0;

    /** Downward facing arrow */
    public static final int DOWN_KEY = 1;

    /** Left facing arrow */
    public static final int LEFT_KEY = 2;

    /** Right facing arrow */
    public static final int RIGHT_KEY = 3;

    /**
     * One of UP_KEY, DOWN_KEY, LEFT_KEY or RIGHT_KEY, checked in paintIcon and in both size
     * getters.
     */
    private final int m_keyType;

    /**
     * Side of the square the arrows fill, always even.
     */
    private final int m_size;

    private int m_arrowCount = 1;

    /** Border drawn around the arrows.*/
    protected int m_borderSize = 2;

    /** User can adjust the arrow size by this factor.*/
    protected int m_xyFactor = 1;

    /** Fill Color 1.*/
    protected Color m_fillColor1 = null;

    /** Fill Color 2.*/
    protected Color m_fillColor2 = null;

    public ArrowIcon(int type, int pixels)
    {
        this(type, pixels, 1);
    }

    public ArrowIcon(int type, int pixels, int count)
    {
        this(type, pixels, count, 1);
    }

    // Allow for an optional divisor for changing aspect ratio of size (height by width).
    public ArrowIcon(int type, int pixels, int count, int divisor)
    {
        m_keyType = type;
        // Integer division rounds up to an even size: 7 gives 8 and 8 stays 8, so sizeX / 2 is an
        // exact center.
        m_size = ((pixels + 1) / 2) * 2;
        m_arrowCount = count;
        // The divisor must not be zero, because paintIcon and the size getters divide by it.
        m_xyFactor = divisor;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Color oldColor = g.getColor();

        int[] px = new int[3];
        int[] py = new int[3];

        int px0 = x;
        int py0 = y;

        Color lineColor = c.getForeground();

        Color fillColor1 = m_fillColor1;
        Color fillColor2 = m_fillColor2;

        // The second color falls back to the inactive title background in both enabled and
        // disabled states.
        if (fillColor2 == null)
        {
           	fillColor2 = UIManager.getColor("InternalFrame.inactiveTitleBackground"); //$NON-NLS-1$
        }

        if (c.isEnabled())
        {
            if (fillColor1 == null)
            {
                fillColor1 = UIManager.getColor("InternalFrame.activeTitleBackground"); //$NON-NLS-1$
            }

            // This checks the field, not the local, so only a defaulted second color is
            // brightened; a color passed to setFillColors is used as given.
            if (m_fillColor2 == null)
            {
                fillColor2 = fillColor2.brighter().brighter();
            }
        }
        else
        {
            // Using the same color at both ends of the gradient makes the fill flat.
            fillColor1 = fillColor2;

            // A white outline is darkened and any other color is brightened, so the outline looks
            // dimmed either way.
            if (Color.WHITE.equals(lineColor))
            {
                lineColor = lineColor.darker().darker();
            }
            else
            {
                lineColor = lineColor.brighter().brighter();
            }
        }

        int sizeX = m_size;
        int sizeY = m_size;

        // Increase the size and position by a 'borderSize'.
        x += m_borderSize;
        y += m_borderSize;

        // Requires a Graphics2D, otherwise the cast throws ClassCastException.
        Graphics2D g2d = (Graphics2D) g;
        Paint oldPaint = g2d.getPaint();

        for (int i = 0; i < m_arrowCount; ++i)
        {
            // Each arrow takes 1/step of the length: with size 8, count 2 and divisor 1, step is
            // 2, so UP arrow 0 spans y to y+4 and arrow 1 spans y+4 to y+8.
            int step = m_arrowCount * m_xyFactor;

            switch(m_keyType)
            {
                case UP_KEY:
                    // The apex sits at top center and the base spans the full width; (px0, py0) is
                    // the middle of the base.
                    px = new int[] {x + sizeX / 2, x, x + sizeX};
                    py = new int[] {y + i * sizeY / step, y + (i + 1) * sizeY / step,
                        y + (i + 1) * sizeY / step};

                    px0 = px[0];
                    py0 = py[1];
                    break;

                case DOWN_KEY:
                    px = new int[] {x + sizeX / 2, x, x + sizeX};
                    py = new int[] {y + (i + 1) * sizeY / step, y + i * sizeY / step, y +
                        i * sizeY / step};

                    px0 = px[0];
                    py0 = py[1];
                    break;

                case LEFT_KEY:
                    px = new int[] {x + i * sizeX / step, x + (i + 1) * sizeX / step,
                        x + (i + 1) * sizeX / step};
                    // The apex sits at the left, centered vertically; (px0, py0) is the middle of
                    // the base.
                    py = new int[] {y + sizeY / 2, y, y + sizeY};

                    px0 = px[1];
                    py0 = py[0];
                    break;

                case RIGHT_KEY:
                    px = new int[] {x + (i + 1) * sizeX / step, x + i * sizeX / step,
                        x + i * sizeX / step};
                    py = new int[] {y + sizeY / 2, y, y + sizeY};

                    px0 = px[1];
                    py0 = py[0];
                    break;
            }

            // The gradient runs from fillColor2 at the apex to fillColor1 at the middle of the
            // base.
            GradientPaint newPaint = new GradientPaint(px[0], py[0], fillColor2, px0, py0,
                    fillColor1);

            g2d.setPaint(newPaint);
            g2d.fillPolygon(px, py, 3);

            g.setColor(lineColor);
            g.drawPolygon(px, py, 3);
        }

        // Restoring the paint and color leaves the caller's Graphics as it was found.
        g2d.setPaint(oldPaint);
        g.setColor(oldColor);
    }

    public int getIconWidth()
    {
        int width = 0;

        switch(m_keyType)
        {
            case LEFT_KEY:
            case RIGHT_KEY:
                // Only the extent along the arrow is divided: size 8, divisor 2 and border 2 give
                // a width of 4 + 4 = 8, while the height stays 8 + 4 = 12.
                width = m_size / m_xyFactor + (m_borderSize * 2);
                break;

            default:
                width = m_size + (m_borderSize * 2);
        }

        return width;
    }

    public int getIconHeight()
    {
        int height = 0;

        switch(m_keyType)
        {
            case UP_KEY:
            case DOWN_KEY:
                height = m_size / m_xyFactor + (m_borderSize * 2);
                break;

            default:
                height = m_size + (m_borderSize * 2);
        }

        return height;
    }

    /**
     * Either argument may be null to fall back to the UIManager colors; paintIcon reads these
     * fields on every paint.
     */
    public void setFillColors(Color color1, Color color2)
    {
        m_fillColor1 = color1;
        m_fillColor2 = color2;
    }
}
