/*
 * Paints summary bars on a Gantt chart: a filled body, a blue progress overlay, black outlines, a
 * triangular tooth at each end, an expand or collapse icon and optional labels. Horizontal
 * positions are offsets in time units multiplied by the pixel width of one unit. createBar builds
 * SummaryBar objects, and paintBar casts its element back to SummaryBar, so it relies on elements
 * made here. paintDummyBar draws the same body and both teeth at given pixel coordinates, with no
 * progress, icon or labels.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.ImageIcon;

import org.xml.sax.Attributes;

public class SummaryBarClass implements GanttElementClass
{
    public static final int TOOTH_SIZE   = 10;    /// Each tooth will be within a TOOTH_SIZE X TOOTH_SIZE pixel space
    public static final int TOOTH_WIDTH  = TOOTH_SIZE;    // Width of a tooth
    public static final int BAR_HEIGHT   = 7;     // Height of the bar

    @Override
    public void paintBar(Graphics g, GanttElement e, int timeWidth, int top, ImageUtil util)
    {
        float diff = e.getEndOffset() - e.getStartOffset();
        FontMetrics fm = g.getFontMetrics();
        // The config's vertical offset is applied once here, so every later shape and label uses
        // the shifted top.
        top += e.getConfig().m_offset;
        
        /* Draw the filled mid section */
        g.setColor(e.getConfig().m_startColor);
        
        // The body is inset by half a tooth at each end. For example, start 2.0, end 5.0 and width
        // 20 give x 45 and width 60-10=50, so the body spans 45 to 95 while the teeth span 40 to
        // 50 and 90 to 100.
        g.fillRect((int)(e.getStartOffset()*timeWidth)+(TOOTH_SIZE/2),
                       top,
                       (int)(diff * timeWidth)-TOOTH_SIZE,
                       e.getConfig().m_iHeight);
        
        /*Draw the progress bar */
        final SummaryBar bar = (SummaryBar)e;
        // -1 marks a missing or unparsable progress attribute, so no overlay is drawn.
        if (bar.getProgress() != -1f) {
            g.setColor(Color.blue);
            // The overlay starts a full tooth in and is inset one pixel at the top, and its width
            // is the body width times progress. With the numbers above, progress 0.5 gives 25
            // pixels starting at x 50.
            g.fillRect((int)(e.getStartOffset()*timeWidth)+(TOOTH_SIZE),
                           top+1,
                           (int)((((diff*timeWidth)-TOOTH_SIZE)*bar.getProgress())),
                           (e.getConfig().m_iHeight-1));
        }
        
        /* Draw the interface lines */
        g.setColor(Color.black);
        // The outline is drawn after the fills so it stays on top of the body and the progress
        // overlay.
        g.drawRect((int)(e.getStartOffset()*timeWidth)+(TOOTH_SIZE/2),
                       top,
                       (int)(diff * timeWidth)-TOOTH_SIZE,
                       e.getConfig().m_iHeight);
        
        
        // The left tooth is left off when the bar's start offset is negative, that is, when it
        // begins before the first time unit.
        if (! ((SummaryBar)e).isExtendPast())
        {
            /* now the left tooth */
            g.setColor(e.getConfig().m_endColor);
            g.fillPolygon(new int[] { (int)(e.getStartOffset()*timeWidth),
                                      (int)(e.getStartOffset()*timeWidth+(TOOTH_SIZE/2)),
                                      (int)(e.getStartOffset()*timeWidth+TOOTH_SIZE) },
                          new int[] { top,
                                      top+TOOTH_SIZE,
                                      top },
                          3);
            g.setColor(Color.black);
            g.drawPolygon(new int[] { (int)(e.getStartOffset()*timeWidth),
                                      (int)(e.getStartOffset()*timeWidth+(TOOTH_SIZE/2)),
                                      (int)(e.getStartOffset()*timeWidth+TOOTH_SIZE) },
                          new int[] { top,
                                      top+TOOTH_SIZE,
                                      top },
                          3);
        }

        /*Draw the right tooth */
        if (!((SummaryBar)e).isExtendFuture() && (diff*timeWidth) >= TOOTH_SIZE)
        {
            // This is drawn only when the bar ends within the time unit count and is at least one
            // tooth wide. For example, 0.4 units at width 20 is 8 pixels, so no right tooth is
            // drawn.
            g.setColor(e.getConfig().m_endColor);
            g.fillPolygon(new int[] { (int)(e.getEndOffset()*timeWidth-TOOTH_SIZE),
                                      (int)(e.getEndOffset()*timeWidth-(TOOTH_SIZE/2)),
                                      (int)(e.getEndOffset()*timeWidth) },
                          new int[] { top,
                                      top+TOOTH_SIZE,
                                      top },
                          3);
            g.setColor(Color.black);
            g.drawPolygon(new int[] { (int)(e.getEndOffset()*timeWidth-TOOTH_SIZE),
                                      (int)(e.getEndOffset()*timeWidth-(TOOTH_SIZE/2)),
                                      (int)(e.getEndOffset()*timeWidth) },
                          new int[] { top,
                                      top+TOOTH_SIZE,
                                      top },
                          3);
        }
        ImageIcon image = null;
        if (e.getParent().isExpanded())
            image = util.getImage("minus.gif");
        else
            image = util.getImage("plus.gif");
        
        // The icon's right edge sits 5 pixels left of the bar start. The left label below is
        // right-aligned to end 15 pixels plus the icon width left of the start, which is 10 pixels
        // left of the icon.
        g.drawImage(image.getImage(), (int)(e.getStartOffset()*timeWidth)-5-image.getIconWidth(), top, null);
        
        /*Draw the labels */
        if(e.getLeftLabel() != null)
            g.drawString(e.getLeftLabel(),
                         ((int)(timeWidth*e.getStartOffset())) -
                            (15+image.getIconWidth()+
                             (fm.charsWidth( e.getLeftLabel().toCharArray(),
                                             0 , e.getLeftLabel().length() ))),
                         top+e.getConfig().m_iHeight);
        if(e.getRightLabel() != null)
        {
            int x = (int) (e.getEndOffset()*timeWidth);
            // A bar narrower than a tooth has no right tooth, so its label moves one more tooth
            // width right. In both cases the label starts half a tooth past x, with its baseline
            // at the bar's bottom edge.
            if( (diff*timeWidth) < TOOTH_SIZE )
                x += TOOTH_SIZE;
            g.drawString(e.getRightLabel(), x + TOOTH_SIZE/2, top+e.getConfig().m_iHeight);
        }
    }

    /* Creates a SummaryBar object from the attributes and the timescale width */
    @Override
    public GanttElement createBar(Attributes attrs, int timescaleWidth)
    {
        // The width argument becomes SummaryBar's time unit count, which decides whether the bar
        // extends past the end and loses its right tooth.
        return new SummaryBar(attrs, timescaleWidth);
    }

    /**
     * @param g         Graphics object for drawing the image
     * @param x         x value to start drawing the bar
     * @param y         y value to stat drawing the bar
     * @param width     How wide the bar should be drawn
     * @param config    Display configuration for the bar
     */
    @Override
    public void paintDummyBar(Graphics g, int x, int y, int width, GanttElementConfig config)
    {
        // Draw filled mid section
        g.setColor(config.m_startColor);

        // This uses the same layout as paintBar, with x as the bar start. For example, x 0 and
        // width 40 give a body from 5 to 35 and teeth from 0 to 10 and 30 to 40. A width under 10
        // makes the body width negative, which Graphics draws as nothing.
        g.fillRect(x+(TOOTH_SIZE/2), y, width-TOOTH_SIZE, config.m_iHeight);
        
        // Now draw the interface lines
        g.setColor(Color.black);

        g.drawRect(x+(TOOTH_SIZE/2),
                   y,
                   (width)-TOOTH_SIZE,
                   config.m_iHeight);

        // Now draw the two teeth
        g.setColor(config.m_endColor);
        g.fillPolygon(new int[] { x,
                                  x+(TOOTH_SIZE/2),
                                  x+TOOTH_SIZE },
                      new int[] { y,
                                  y+TOOTH_SIZE,
                                  y },
                      3);
        g.setColor(Color.black);
        g.drawPolygon(new int[] { x,
                                  x+(TOOTH_SIZE/2),
                                  x+TOOTH_SIZE },
                      new int[] { y,
                                  y+TOOTH_SIZE,
                                  y },
                      3);
        g.setColor(config.m_endColor);
        // Unlike paintBar, both teeth are always drawn here.
        g.fillPolygon(new int[] { x+width-TOOTH_SIZE,
                                  x+width-(TOOTH_SIZE/2),
                                  x+width },
                      new int[] { y,
                                  y+TOOTH_SIZE,
                                  y },
                      3);
        g.setColor(Color.black);
        g.drawPolygon(new int[] { x+width-TOOTH_SIZE,
                                  x+width-(TOOTH_SIZE/2),
                                  x+width },
                      new int[] { y,
                                  y+TOOTH_SIZE,
                                  y },
                      3);
    }
}
