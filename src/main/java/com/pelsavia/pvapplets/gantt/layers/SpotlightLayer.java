/*
 * Highlights a date range on the Gantt sheet with a translucent yellow band and a black edge at
 * its finish, and while enabled keeps a movable time indicator at the finish date. toggle flips
 * the enabled flag, records it in the context, adds or removes the indicator, and repaints the
 * sheet and both tables. setSpotlightRange stores the dates and, when enabled, swaps in an
 * indicator at the new finish. computeBBox, draw, print and drawInRect all produce nothing while
 * disabled, so the layer stays inert until the first toggle.
 */
package com.pelsavia.pvapplets.gantt.layers;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.timeindicator.IlvFixedTimeIndicator;
import ilog.views.gantt.swing.IlvJTable;
import ilog.views.graphic.IlvLine;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Date;

public class SpotlightLayer extends AbstractGanttLayer
{
    static final long               serialVersionUID = -1866148502079726619L;
    /**
     * Alpha 0.47 with SRC_OVER lets the rows underneath show through the band.
     */
    private final transient Composite     m_spotlightComposite;
    private Date                    m_startDate;
    private Date                    m_finishDate;
    private boolean                 m_enabled;
    private SpotlightBoundaryFixedTimeIndicator m_spotlightBoundaryIndicator;

    public SpotlightLayer(IlvGanttSheet sheet, Date startDate, Date finishDate,
            GanttContext context)
    {
        super(sheet, context);
        // m_enabled still holds its default false during this call, so it only stores the dates
        // and creates no indicator.
        setSpotlightRange(startDate, finishDate);
        m_enabled = false;
        m_spotlightComposite = AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, 0.47f);
    }

    /**
     * Presets the flag to the opposite of enable so that the flip in the other toggle leaves it
     * equal to enable. Passing true sets it false, then the flip makes it true and adds an
     * indicator.
     */
    public void toggle(IlvJTable table, IlvJTable firstColumnTable,
            boolean enable)
    {
        m_enabled = !enable;
        toggle(table, firstColumnTable);
    }

    public void toggle(IlvJTable table, IlvJTable firstColumnTable)
    {
        m_enabled = !m_enabled;
        m_context.setShowSpotlight(m_enabled);
        if (m_enabled)
        {
            m_spotlightBoundaryIndicator = new SpotlightBoundaryFixedTimeIndicator(
                    m_finishDate);
            m_sheet.addTimeIndicator(m_spotlightBoundaryIndicator);
        }
        else
        {
            if (m_spotlightBoundaryIndicator != null)
            {
                // Add a fresh indicator, then remove it together with the
                // current one
                SpotlightBoundaryFixedTimeIndicator newSpotlightBoundaryIndicator = new SpotlightBoundaryFixedTimeIndicator(
                        m_finishDate);
                m_sheet.addTimeIndicator(newSpotlightBoundaryIndicator);

                m_sheet.removeTimeIndicator(m_spotlightBoundaryIndicator);
                m_sheet.removeTimeIndicator(newSpotlightBoundaryIndicator);
            }
        }
        m_sheet.invalidateView();
        m_sheet.invalidateTripleBuffer(true);
        table.repaint();
        firstColumnTable.repaint();
    }

    /**
     * startDate must be non-null, since after is called on it. A start later than the finish
     * collapses the range to zero width at the start, and the indicator is then left unchanged.
     * Otherwise a new indicator at the finish replaces the current one. Invalidating before and
     * after the change repaints both the old and the new band.
     */
    public void setSpotlightRange(Date startDate, Date finishDate)
    {
        if (m_enabled)
            m_sheet.invalidateView();

        m_startDate = startDate;
        if (!startDate.after(finishDate))
            m_finishDate = finishDate;
        else
            m_finishDate = startDate;
        
        if (m_enabled && !startDate.after(finishDate))
        {
            SpotlightBoundaryFixedTimeIndicator newSpotlightBoundaryIndicator = new SpotlightBoundaryFixedTimeIndicator(
                    m_finishDate);
            Formatter formatter = m_context.getSession().getFormatter();
            
            String reqDate = null;
            try
            {
                reqDate = formatter
                        .dateToString(finishDate);
            }
            catch (PhoenixException e1)
            {
                reqDate = finishDate.toString();
            }
            newSpotlightBoundaryIndicator.setToolTipText(reqDate);

            m_sheet.addTimeIndicator(newSpotlightBoundaryIndicator);
            m_sheet.removeTimeIndicator(m_spotlightBoundaryIndicator);

            m_spotlightBoundaryIndicator = newSpotlightBoundaryIndicator;
        }
        if (m_enabled)
        {
            m_sheet.invalidateView();
            m_sheet.invalidateTripleBuffer(true);
        }
    }

    /**
     * Takes the superclass box, then stretches it to the full sheet height from y 0 before
     * applying the transformer.
     */
    public IlvRect computeBBox(IlvTransformer tform)
    {
        if (!m_enabled)
            return new IlvRect();

        IlvRect r = super.computeBBox(tform);
        java.awt.Rectangle bounds = m_sheet.getBounds();

        r.y = 0.0f;
        r.height = bounds.height;

        if (tform != null)
            tform.apply(r);

        return r;
    }

    protected void draw(Graphics g, IlvManagerView view)
    {
        if (!m_enabled)
            return;

        int left = m_sheet.getPosition(m_startDate);
        int right = m_sheet.getPosition(m_finishDate);

        java.awt.Rectangle rect = view.getBounds();
        rect.x = left;
        // The band runs from the start position to the finish position, over the view's vertical
        // extent.
        rect.width = right - left;
        drawInRect(g, rect);
    }

    public void print(Graphics g, IlvRect rect, IlvTransformer transformer)
    {
        if (!m_enabled)
            return;

        int left = m_sheet.getPosition(m_startDate);
        int right = m_sheet.getPosition(m_finishDate);
        // Built in sheet view pixels like the data date line and mapped back through the inverse
        // sheet transformer. It then goes through the print transformer with y reset to 0, so the
        // band begins at the top of the printed area.
        IlvRect spRect = new IlvRect(left, 0, right - left, getSheetHeight());

        if (m_sheet.getTransformer() != null)
        	m_sheet.getTransformer().inverse(spRect);

        if (transformer != null)
        {
        	spRect.y = 0;
        	transformer.apply(spRect);
        }

        drawInRect(g, spRect.getBounds());
    }

    protected void drawInRect(Graphics g, Rectangle rect)
    {
        if (!m_enabled)
            return;

        Graphics2D g2d = (Graphics2D) g;
        Color saveColor = g2d.getColor();
        Composite saveComposite = g2d.getComposite();

        try
        {
            g2d.setComposite(m_spotlightComposite);
            g2d.setColor(Color.BLACK);
            // The edge is a 1-pixel outline at the finish x. The fill then starts one pixel in and
            // is one pixel narrower: for x 100 and width 50, the edge is at 150 and the fill
            // covers 101 to 149. The caller's rectangle is changed in place.
            g2d.drawRect(rect.x + rect.width, rect.y, 1, rect.height);

            g2d.setColor(Color.YELLOW);
            rect.x += 1;
            rect.width -= 1;
            g2d.fill(rect);
        }
        finally
        {
            g2d.setColor(saveColor);
            g2d.setComposite(saveComposite);
        }
    }

    public boolean isVisible(IlvManagerView view)
    {
        return m_enabled;
    }

    /**
     * Runs the query twice. The first pass uses a local apply object that prints each intersecting
     * graphic to standard output; the second uses the caller's function and argument.
     */
    public void mapIntersects(IlvRect rect, IlvRect trect, IlvApplyObject f,
            Object arg, IlvTransformer t)
    {
        IlvApplyObject ao = new IlvApplyObject()
        {
            public void apply(IlvGraphic graphic, Object parm)
            {
                System.out.println(graphic.toString());
            }
        };

        super.mapIntersects(rect, trect, ao, null, t);
        super.mapIntersects(rect, trect, f, arg, t);
    }

    /**
     * Non-static inner class, so it can reach the outer layer's getSheetHeight, sheet and context.
     * Its renderer is a line whose draw does nothing, so it paints no pixels of its own yet spans
     * -1 to the sheet height. It is selectable, movable and editable so the finish boundary can be
     * dragged, and makeSelection hides the selection outline. The tooltip shows the finish date
     * through the session formatter, or Date.toString when formatting fails.
     */
    public class SpotlightBoundaryFixedTimeIndicator extends
            IlvFixedTimeIndicator
    {

        public SpotlightBoundaryFixedTimeIndicator(Date finishDate)
        {
            super(finishDate);

            // Fall back to a fixed height when the sheet height is too small
            int height = getSheetHeight();
            if (height <= 10)
                height = 2000;

            IlvLine line = new IlvLine(-1, -1, -1, height)
            {
                public void draw(Graphics g, IlvTransformer transformer)
                {
                }
            };
            line.setBackground(Color.BLACK);
            line.setLineWidth(2);

            setSelectable(true);
            setMovable(true);
            setEditable(true);
            setRenderer(line);

            Formatter formatter = m_context.getSession().getFormatter();
            
            String reqDate = null;
            try
            {
                reqDate = formatter
                        .dateToString(finishDate);
            }
            catch (PhoenixException e1)
            {
                reqDate = finishDate.toString();
            }
            setToolTipText(reqDate);
        }

        public IlvSelection makeSelection()
        {
            IlvSelection selection = super.makeSelection();
            selection.setVisible(false);
            return selection;
        }

        /**
         * Under a transformer other than the sheet's, such as a print transformer, the box is
         * mapped back to manager coordinates and given the sheet height from y 0. It is then
         * mapped through that transformer. Under the sheet's own transformer, the superclass box
         * is kept.
         */
        public IlvRect boundingBox(IlvTransformer transformer)
        {
            IlvRect spRect = super.boundingBox(transformer);
            if (transformer != null && !transformer.equals(m_sheet.getTransformer()))
            {
                if (m_sheet.getTransformer() != null)
                    m_sheet.getTransformer().inverse(spRect);

                spRect.height = getSheetHeight();
                spRect.y = 0;
                
	            transformer.apply(spRect);
            }

            return spRect;
        }
    }
}
