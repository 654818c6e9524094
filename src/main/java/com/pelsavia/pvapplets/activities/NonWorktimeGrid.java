/*
 * Shades every calendar day with zero work time inside the area being drawn, then draws the normal
 * vertical grid on top. draw maps the clip bounds into chart coordinates, turns them into start
 * and end dates, and walks day by day from the start of the first visible day. Each non-work day
 * becomes a translucent bar the full height of the clip. Shading is skipped when no calendar was
 * given or the horizontal scale is below a threshold.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.calendar.CalendarFacade;

import ilog.views.IlvGraphicUtil;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.grid.IlvGanttGridContext;
import ilog.views.gantt.graphic.grid.IlvVerticalGanttGrid;
import ilog.views.util.IlvColorUtil;
import ilog.views.util.time.IlvCalendarUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Calendar;
import java.util.Date;

public class NonWorktimeGrid extends IlvVerticalGanttGrid
{
    /**
     * Horizontal zoom factor, compared with the transformer's x11, below which no days are shaded.
     */
    private static final double MIN_NONWORKTIME_SCALE = 0.1415297;

    private CalendarFacade m_calendar;

    private Color m_shadingColor;

    /**
     * Alpha out of 255, so shading is drawn at about half opacity.
     */
    private static final int ALPHA = 128;

    public NonWorktimeGrid(CalendarFacade calendar, Color shadingColor)
    {
        m_calendar = calendar;
        // Only the red, green and blue parts of the given color are kept; any alpha it had is
        // replaced by ALPHA.
        m_shadingColor = new Color(
                shadingColor.getRed(), shadingColor.getGreen(), shadingColor.getBlue(), ALPHA);
    }

    public void draw(Graphics g, IlvGanttGridContext context)
    {
        IlvTransformer transformer = context.getTransformer();
        // With no transformer the scale counts as 1.0, which passes the threshold.
        double xScale = 1.0;
        if (transformer != null)
        {
            xScale = transformer.getx11();
        }

        if (m_calendar != null && xScale >= MIN_NONWORKTIME_SCALE)
        {
            IlvTimeConverter timeConverter = context.getTimeConverter();

        	// Draw according to clip rect (region being drawn)
            Rectangle rectangle = g.getClipBounds();

            IlvRect clipRect = new IlvRect(
            	rectangle.x, rectangle.y, rectangle.width, rectangle.height);

            if (transformer != null)
            {
                // The clip arrives in view coordinates while the time converter works in chart
                // coordinates; each bar is mapped back with apply before filling.
                transformer.inverse(clipRect);
            }

            Date startVisibleDate = timeConverter.getTime(clipRect.x);
            Date finishVisibleDate = timeConverter.getTime(clipRect.x + clipRect.width);

            Calendar calendar = getCalendar();
            calendar.setTime(startVisibleDate);
            // Flooring to the start of the day makes a partly visible first day get shaded across
            // its full width.
            IlvCalendarUtil.dayFloor(calendar);

            IlvRect barRect = new IlvRect();

            // The shading color is set once before the loop, and every bar in it uses that color.
            beforeDrawNonWorktime(g);
            for (Date date = calendar.getTime();
                date.before(finishVisibleDate);
                date = calendar.getTime())
            {
                try
                {
                    // A day with zero work time in the calendar's day map counts as non-work time.
                    if (m_calendar.getDayWorkMap(calendar).getWorkTime() == 0)
                    {
                        double startUnits = timeConverter.getUnits(date);

                        // The calendar moves forward one day on both branches. This keeps the loop
                        // moving, as does the catch block when getDayWorkMap throws.
                        calendar.add(Calendar.DATE, 1);
                        double endUnits = timeConverter.getUnits(calendar.getTime());

                        barRect.x = (float)startUnits;
                        barRect.y = clipRect.y;
                        // Width is the unit difference between this midnight and the next, e.g.
                        // 100 and 124 give a 24-unit bar before transforming.
                        barRect.width = (float)(endUnits - startUnits);
                        barRect.height = clipRect.height;

                        if (transformer != null)
                        {
                            transformer.apply(barRect);
                        }

                        drawNonWorktime(g, barRect);
                    }
                    else
                    {
                        calendar.add(Calendar.DATE, 1);
                    }
                }
                catch (PhoenixException pe)
                {
                    pe.printStackTrace();
                    calendar.add(Calendar.DATE, 1);
                }
            }
        }

        // Called after the shading so the grid lines appear over the bars.
        super.draw(g, context);
    }

    protected void beforeDrawNonWorktime(Graphics g)
    {
        Color color = m_shadingColor;

        // When printing, a translucent color is replaced by the same color at full opacity.
        if (IlvGraphicUtil.isPrinting(g))
        {
            if (color.getAlpha() < 255)
            {
                color = IlvColorUtil.setAlpha(color, 1.0f);
            }
        }

        g.setColor(color);
    }

    private void drawNonWorktime(Graphics g, IlvRect rect)
    {
        // Coordinates are floored to whole pixels for fillRect.
        g.fillRect(rect.xFloor(), rect.yFloor(), rect.widthFloor(), rect.heightFloor());
    }
}
