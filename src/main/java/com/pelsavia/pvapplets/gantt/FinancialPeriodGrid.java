package com.pelsavia.pvapplets.gantt;

import com.pelsavia.to.common.FinancialPeriodTO;

import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvTimeScrollUtil;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.grid.IlvGanttGridContext;
import ilog.views.gantt.graphic.grid.IlvVerticalGanttGrid;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * FinancialPeriodGrid draws a vertical line between each column according to
 * the actual financial periods.
 */
public class FinancialPeriodGrid extends IlvVerticalGanttGrid
{
    /**
     * Held as given, in the caller's order; an empty list yields no lines at all.
     */
    private final List<FinancialPeriodTO> m_periods;

    /**
     * FinancialPeriodGrid constructor.
     *
     * @param periods List of financial periods
     */
    public FinancialPeriodGrid(List<FinancialPeriodTO> periods)
    {
        m_periods = periods;
    }

    /**
     * Creates grid shapes - vertical line between each period.
     *
     * @param g {@link Graphics} object
     * @param bBackgroundLayer is background layer
     * @param agc {@link IlvGanttGridContext} object
     * @return array of {@link Shape} objects
     */
    @Override
    public Shape[] getGridShapes(Graphics g, boolean bBackgroundLayer, IlvGanttGridContext agc)
    {
        FinancialPeriodTO lastPeriod = null;
        List<Shape> shapes = new ArrayList<Shape>();

        // The clip bounds give the vertical extent, so each line spans only the area being
        // repainted; only the x coordinate varies per period.
        Rectangle clipBounds = g.getClipBounds();

        IlvPoint startPoint = new IlvPoint(0.0F, (float) clipBounds.y);
        IlvPoint endPoint = new IlvPoint(0.0F, (float) (clipBounds.y + clipBounds.height));

        IlvTimeConverter conv = agc.getTimeConverter();
        IlvTransformer trf = agc.getTransformer();

        // Draw a vertical grid line at the start of each period.
        for (FinancialPeriodTO period : m_periods)
        {
            Date startDate = period.getStartDate();
            startPoint.x = IlvTimeScrollUtil.getPosition(startDate, conv, trf);
            endPoint.x = startPoint.x;
            Line2D.Float line = new Line2D.Float(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
            shapes.add(line);
            lastPeriod = period;
        }

        // Draw a vertical grid line to mark the end of the last period.
        if (lastPeriod != null)
        {
            // One millisecond past the finish of the last period, so the closing line sits at the
            // same position a following period's start would have.
            Date startDate = new Date(lastPeriod.getFinishDate().getTime() + 1L);
            startPoint.x = IlvTimeScrollUtil.getPosition(startDate, conv, trf);
            endPoint.x = startPoint.x;
            Line2D.Float line = new Line2D.Float(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
            shapes.add(line);
        }

        return shapes.toArray(new Shape[shapes.size()]);
    }
}
