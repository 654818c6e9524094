package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JPanel;

/**
 * Panel that paints an expand/collapse icon loaded from an image URL.
 */
public class PlusMinusIcon extends JPanel
{
    private static final long serialVersionUID = 1485078309238263290L;
    public static final int   PLUS_ICON = 1;
    public static final int   MINUS_ICON = 2;
    private Color lineColor;
    private Image m_image;
    private int iconType;
    private int lineWidth;

    /**
     * Blocks until the image has loaded. A bad URL or a load failure is swallowed, and m_image may
     * then stay null or be incomplete.
     */
    public PlusMinusIcon(String imageURL)
    {
        super();
        try
        {
            m_image = Toolkit.getDefaultToolkit().createImage(new URL(imageURL));
            MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(m_image, 0);
            tracker.waitForID(0);
        }
        catch (Exception e)
        {
        }
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        // Drawn at the top-left corner at its natural size, with no scaling to the panel.
        if(m_image != null)
            g.drawImage(m_image, 0, 0, null);
    }


    /**
     * Get the iconType property
     * @return int type.
     */
    public int getIconType()
    {
        return iconType;
    }

    /**
     * Set the iconType property
     * @param iconType int value.
     */
    public void setIconType(int iconType)
    {
        this.iconType = iconType;
    }

    /**
     * Get the lineColor property
     * @return Color type.
     */
    public Color getLineColor() {
        return lineColor;
    }

    /**
     * Set the lineColor property
     * @param lineColor Color value.
     */
    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * Get the lineWidth property
     * @return int type.
     */
    public int getLineWidth() {
        return lineWidth;
    }

    /**
     * Set the lineWidth property
     * @param lineWidth int value.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }
}
