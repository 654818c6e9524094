/*
 * Draws a 3-pixel blue vertical line at the data date across the Gantt sheet. Both the screen path
 * (draw) and the print path (print) turn the date into an x position with the sheet's getPosition.
 * Each then hands a rectangle to drawInRect, which paints at the rectangle's left edge over its
 * full height. computeBBox reports the matching thin strip.
 */
package com.pelsavia.pvapplets.gantt.layers;

import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvGanttSheet;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.util.Date;

// For the data date
public class DataDateLayer extends AbstractGanttLayer
{
    static final long serialVersionUID = 3659418063646534507L;
    private Date      m_dataDate;

    public DataDateLayer(IlvGanttSheet sheet, Date dataDate,
            GanttContext context)
    {
        super(sheet, context);
        setDataDate(dataDate);
    }

    /**
     * Invalidating both before and after the assignment marks the old and the new line position
     * for repainting. The triple buffer is flushed too, so the cached image does not keep the old
     * line.
     */
    public void setDataDate(Date dataDate)
    {
        m_sheet.invalidateView();
        m_dataDate = dataDate;
        m_sheet.invalidateView();
        m_sheet.invalidateTripleBuffer(true);
    }

    public IlvRect computeBBox(IlvTransformer tform)
    {
        Rectangle bounds = m_sheet.getBounds();
        int xpos = m_sheet.getPosition(m_dataDate);

        IlvRect r = new IlvRect(xpos, bounds.y, xpos, bounds.y + bounds.height);
        if (tform != null)
            tform.apply(r);

        // The stroke is 3 pixels wide and centred on the x position, so the box reaches 1.5 to the
        // left and grows by 3 in width.
        r.x -= 1.5f;
        r.width += 3f;

        return r;
    }

    /**
     * Only the x, y and height of the rectangle are used, so a zero-width rectangle is enough.
     * Colour and stroke are restored in finally so later painters on the same Graphics are
     * unaffected.
     */
    protected void drawInRect(Graphics g, Rectangle bounds)
    {
        Graphics2D g2d = (Graphics2D) g;
        Color saveColor = g2d.getColor();
        Stroke saveStroke = g2d.getStroke();

        try
        {
            g2d.setColor(Color.BLUE);
            g2d.setStroke(new BasicStroke(3.0f));

            g2d.drawLine(bounds.x, bounds.y, bounds.x, bounds.y + bounds.height);
        }
        finally
        {
            g2d.setColor(saveColor);
            g2d.setStroke(saveStroke);
        }
    }

    public boolean isVisible(IlvManagerView view)
    {
        return true;
    }

    protected void draw(Graphics g, IlvManagerView view)
    {
        int left = m_sheet.getPosition(m_dataDate);
        Rectangle rect = view.getBounds();
        rect.x = left;
        rect.width = 0;

        drawInRect(g, rect);
    }

    /**
     * The rectangle starts in sheet view pixels and is mapped back to manager coordinates through
     * the inverse sheet transformer. It then goes through the print transformer with y reset to 0,
     * so the line starts at the top of the printed area.
     */
    public void print(Graphics g, IlvRect rect, IlvTransformer transformer)
    {
        int left = m_sheet.getPosition(m_dataDate);
        IlvRect spRect = new IlvRect(left, 0, 0, getSheetHeight());

        if (m_sheet.getTransformer() != null)
        	m_sheet.getTransformer().inverse(spRect);

        if (transformer != null)
        {
        	spRect.y = 0;
        	transformer.apply(spRect);
        }

        drawInRect(g, spRect.getBounds());
    }
}
