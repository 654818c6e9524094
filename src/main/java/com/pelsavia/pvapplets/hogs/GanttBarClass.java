package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import org.xml.sax.Attributes;

/**
 * The GanttBarClass lays a rectangular boundary containing a colored bar on the gantt
 * graph scaled to a time. It uses the offset and width values retrieved from the xml
 * request.
 */
public class GanttBarClass implements GanttElementClass
{
	/**
	 * Paints the bar between the element's start and end offsets, scaled by timeWidth,
	 * at the given vertical position, with optional left and right labels.
	 */
    public void paintBar(Graphics g, GanttElement e, int timeWidth, int xOffset, ImageUtil imageCache)
    {
        // Offsets are in timescale units; multiplying by timeWidth gives pixels, e.g. offsets 2 to
        // 5 with timeWidth 20 give x 40 and width 60.
        float diff = e.getEndOffset() - e.getStartOffset();

        FontMetrics fm = g.getFontMetrics();

        // The parameter holds the row's vertical position despite its name; the element's config
        // offset is added to it.
        xOffset += e.getConfig().m_offset;
        g.setColor(e.getConfig().m_startColor);
        g.fillRect((int)(e.getStartOffset() * timeWidth), xOffset, (int)(diff * timeWidth), e.getConfig().m_iHeight);

        g.setColor(java.awt.Color.black);
        g.drawRect((int)(e.getStartOffset() * timeWidth), xOffset, (int)(diff * timeWidth), e.getConfig().m_iHeight);

        // The left label ends 10 pixels before the bar start, measured from its own width; text is
        // drawn at the bar's bottom edge.
        if (e.getLeftLabel() != null)
            g.drawString(e.getLeftLabel(), (int)(timeWidth*e.getStartOffset())-(10+fm.charsWidth(e.getLeftLabel().toCharArray(),0,e.getLeftLabel().length())), xOffset + e.getConfig().m_iHeight);
        // The right label starts 5 pixels past the bar end.
        if (e.getRightLabel() != null)
            g.drawString(e.getRightLabel(), (int)(timeWidth*e.getEndOffset())+5, xOffset + e.getConfig().m_iHeight);
    }

    /**
     * Draws a bar at raw pixel coordinates with no time scaling.
     */
    public void paintDummyBar(Graphics g, int xOffset, int yOffset, int width, GanttElementConfig config)
    {
        g.setColor(config.m_startColor);
        g.fillRect(xOffset, yOffset, width, config.m_iHeight);

        g.setColor(java.awt.Color.black);
        g.drawRect(xOffset, yOffset, width, config.m_iHeight);
	}

    //
    // Factory method - creates the GanttElement for this class from the XML attributes.
    //
    public GanttElement createBar(Attributes attrs, int timescaleWidth)
    {
        return new GanttBar(attrs, timescaleWidth);
    }

}
