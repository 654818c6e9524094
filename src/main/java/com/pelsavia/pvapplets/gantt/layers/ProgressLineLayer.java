/*
 * Draws a progress line: a polyline running down the chart through one point per visible activity
 * row, placed at or around the data date according to the progress line settings of the current
 * activity view. getProgressLinePoints builds the points in manager coordinates, with x from the
 * chart's time converter and y at a row's middle. It adds a lead-in above the first row and a
 * lead-out below the last when those rows are the ends of the tree. computeBBox wraps the points
 * in a polygon, and imageProgressLine transforms, rounds and strokes them with the view's colour,
 * width and dash pattern. Visibility follows whether the view's progress line type is anything
 * other than NULL.
 */
package com.pelsavia.pvapplets.gantt.layers;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.Duration;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ProgressLineBaselineType;
import com.pelsavia.enm.ProgressLineProgressType;
import com.pelsavia.enm.ProgressLineType;
import com.pelsavia.enm.ProgressLineVarianceType;
import com.pelsavia.guisupport.util.ColorPropertyDescConverter;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.pvapplets.common.util.FloatPropertyDescConverter;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.graphic.IlvGanttRow;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.graphic.IlvPolygon;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This layer maintains a progress line.
 * 
 */
public class ProgressLineLayer extends AbstractGanttLayer
{
    private static final long serialVersionUID = 5548218863132467682L;
    
    /**
     * Set once in the constructor. The anchor points, completed activities and milestones are all
     * placed at this date.
     */
    private Date m_dataDate;
    
    public ProgressLineLayer(IlvGanttSheet sheet, Date dataDate,
            GanttContext container)
    {
        super(sheet, container);
        m_dataDate = dataDate;
    }

    public boolean isVisible(IlvManagerView view)
    {
        return progressLineEnabled();
    }
    
    /**
     * A failure reading the view counts as disabled, so the layer hides instead of throwing from
     * isVisible or draw.
     */
    private boolean progressLineEnabled()
    {
        try
        {
            ActivityView view = m_context.getGanttContainer()
                    .getCurrentView();
            ProgressLineType plType = ProgressLineType
                    .getProgressLineType(view
                            .getRawString(ActivityViewDef.FLD_ProgressLineType));
            return (plType != ProgressLineType.NULL);
        }
        catch (PhoenixException pe)
        {
            return false;
        }
        
    }

    /**
     * With no points, an empty box at the origin is returned. Otherwise it returns the box of the
     * polygon through all points, taken through the transformer when one is given.
     */
    public IlvRect computeBBox(IlvTransformer transformer)
    {
        List<IlvPoint> pts = getProgressLinePoints();
        if (pts.isEmpty())
            return new IlvRect(0f, 0f, 0f, 0f);
        
        IlvPolygon progressLine = new IlvPolygon(pts.toArray(new IlvPoint[pts
                .size()]));
        
        if (transformer != null)
            return progressLine.boundingBox(transformer);

        return progressLine.boundingBox();
    }

    public void draw(Graphics g, IlvManagerView managerView)
    {
        if (!progressLineEnabled())
            return;
        
        imageProgressLine(g, managerView.getTransformer());
    }

    /**
     * Unlike draw, printing does not check progressLineEnabled first; the points are still built
     * from the current view's settings.
     */
    public void print(Graphics g, IlvRect rect, IlvTransformer transformer)
    {
        imageProgressLine(g, transformer);
    }

    /**
     * The transformer is applied without a null check, so callers must pass one. The points come
     * fresh from getProgressLinePoints on each call, so transforming them in place changes nothing
     * shared.
     */
    private void imageProgressLine(Graphics g, IlvTransformer transformer)
    {
        
        Graphics2D g2d = (Graphics2D) g;
        Stroke saveStroke = g2d.getStroke();
        Color saveColor = g2d.getColor();
        try
        {
            List<IlvPoint> progressLine = getProgressLinePoints();  
            
            Polygon poly = new Polygon();
            for (IlvPoint pt: progressLine)
            {
                transformer.apply(pt);
                // Adding 0.49 before truncating rounds positive coordinates to the nearest pixel:
                // 10.5 becomes 10 and 10.6 becomes 11.
                poly.addPoint((int)(pt.x + 0.49), (int)(pt.y + .49));
            }
            
            ActivityView view = m_context.getGanttContainer()
                    .getCurrentView();
            Color lineColor = ColorPropertyDescConverter.descToColor(view
                    .getRawString(ActivityViewDef.FLD_ProgressLineColor));
            
            // The width is parsed from the view's text. A non-numeric value throws
            // NumberFormatException, which is not caught here.
            int size = Integer.parseInt(view
                    .getRawString(ActivityViewDef.FLD_ProgressLineSize));
            
            float[] dashes = FloatPropertyDescConverter.descListToFloats(view
                    .getRawString(ActivityViewDef.FLD_ProgressLineStyle));
            BasicStroke bs = new BasicStroke(size, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_ROUND, 0f, dashes, 0f);
            g2d.setStroke(bs);
            g2d.setColor(lineColor);
            g.drawPolyline(poly.xpoints, poly.ypoints, poly.npoints);
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
        finally
        {
            g2d.setStroke(saveStroke);
            g2d.setColor(saveColor);
        }
    }

    /**
     * Borrows a Calendar from the shared pool for the variance date arithmetic and pushes it back
     * in finally, so every return path releases it, including the empty list on PhoenixException.
     * Points are added in row order from top to bottom, which is the order drawPolyline connects
     * them in.
     */
    List<IlvPoint> getProgressLinePoints()
    {
        
        CalendarPool pool = CalendarPool.getCalendarPool();
        Calendar c = pool.pop();
        try
        {
            ActivityView view = m_context.getGanttContainer()
                    .getCurrentView();
            IlvGanttChart chart = m_context.getGanttContainer().getGanttChart();
            IlvTimeConverter converter = chart.getTimeConverter();
            int visibleCount = chart.getVisibleRowCount();
            List<IlvPoint> pts = new ArrayList<IlvPoint>();

            ProgressLineType plType = ProgressLineType
                    .getProgressLineType(view
                            .getRawString(ActivityViewDef.FLD_ProgressLineType));

            ProgressLineVarianceType plvType = ProgressLineVarianceType
                    .getProgressLineVarianceType(view
                            .getRawString(ActivityViewDef.FLD_ProgressLineVarianceType));

            ProgressLineProgressType plpType = ProgressLineProgressType
                    .getProgressLineProgressType(view
                            .getRawString(ActivityViewDef.FLD_ProgressLineProgressType));

            ProgressLineBaselineType plbType = ProgressLineBaselineType
                    .getProgressLineBaselineType(view
                            .getRawString(ActivityViewDef.FLD_ProgressLineBaselineType));

            // The guard keeps the anchor lookups from running when no rows are visible.
            if (visibleCount > 0)
            {
                GanttTreeNode firstNode = (GanttTreeNode) chart
                        .getFirstVisibleRow();
                // Only when the first visible row has no previous node is a point added at the
                // data date half a row above that row's top. For a row with top 0 and height 20
                // this gives y = -10, so the line enters vertically from above.
                if (firstNode.getPreviousNode() == null)
                {
                    // Add the first point that draws from the beginning of the
                    // chart
                    IlvGanttRow row = m_sheet.getVisibleGanttRowAt(0);
                    IlvPoint pt = new IlvPoint((float) converter
                            .getUnits(m_dataDate), (float)(row.getTop()
                            - row.getHeight() / 2.0));
                    pts.add(pt);
                }
            }

            // Add the points that are within the range of the chart
            for (int i = 0; i < visibleCount; i++)
            {                
                GanttTreeNode node = (GanttTreeNode) chart.getVisibleRow(i);
                IlvGanttRow row = m_sheet.getVisibleGanttRowAt(i);

                // Group rows add no point, so the line passes straight from the previous
                // activity's point to the next one.
                if (!node.isGroup())
                {
                    // For the case that the finish date is greater than the
                    // date date, use the data date as the seconding point of
                    // a segment to prevent the progress line from overflows
                    Activity a = (Activity) node.getBO();
                    ActivityStatus status = ActivityStatus
                            .getActivityStatus(a
                                    .getRawString(ActivityDef.FLD_ActivityStatus));

                    // Completed activities sit at the data date, at the row's middle, whatever the
                    // line type.
                    if (status == ActivityStatus.COMPLETED)
                    {
                        IlvPoint pt = new IlvPoint((float) converter
                                .getUnits(m_dataDate),
                                (float)(row.getTop() + row.getHeight() / 2.0));
                        pts.add(pt);
                    }
                    else
                    {
                        // Only VARIANCE and PROGRESS_POINTS add a point; any other line type
                        // leaves this row out.
                        switch (plType)
                        {
                            case VARIANCE :
                                // The baseline type picks which variance field is read, the
                                // project baseline's or the first baseline's. A variance type
                                // other than START_DATES or FINISH_DATES leaves 0, which places
                                // the point on the data date.
                                double variance = 0;
                                switch (plvType)
                                {
                                    case START_DATES :
                                        if (plbType == ProgressLineBaselineType.PROJECT_BASELINE)
                                        {
                                            variance = a
                                                    .getRawDouble(ActivityDef.FLD_VarStartDate);
                                        }
                                        else
                                        {
                                            variance = a
                                                    .getRawDouble(ActivityDef.FLD_Var1StartDate);
                                        }
                                        break;
                                    case FINISH_DATES :
                                        if (plbType == ProgressLineBaselineType.PROJECT_BASELINE)
                                        {
                                            variance = a
                                                    .getRawDouble(ActivityDef.FLD_VarFinishDate);
                                        }
                                        else
                                        {
                                            variance = a
                                                    .getRawDouble(ActivityDef.FLD_Var1FinishDate);
                                        }
                                        break;
                                }
                                
                                c.setTime(m_dataDate);
                                // The data date is shifted by whole hours, as converted by
                                // hoursPerDay. A positive variance moves the point later than the
                                // data date and a negative one earlier.
                                c.add(Calendar.HOUR, hoursPerDay(a, variance));
                                IlvPoint pt = new IlvPoint((float) converter
                                        .getUnits(c.getTime()),
                                        (float)(row.getTop() + row
                                                .getHeight() / 2.0));
                                pts.add(pt);
                                break;
                            case PROGRESS_POINTS :
                                
                                Date blStart;
                                Date blFinish;
                                String activityType = a
                                        .getRawString(ActivityDef.FLD_ActivityType);
                                if (activityType.equals(ActivityType.MILESTONE
                                        .toString())
                                        || activityType
                                                .equals(ActivityType.FINISH_MILESTONE
                                                        .toString()))
                                {
                                    // Milestones should not be involved on
                                    // progress line, but it would be better to
                                    // have them on the if they started already.
                                    // They should on the start if they haven't
                                    // started yet.
                                    blStart = m_dataDate;
                                    blFinish = m_dataDate;
                                }
                                else
                                {
                                    // For other activity types, the baseline type selects the
                                    // project baseline dates or the first baseline's dates. Either
                                    // may be null, and a missing date skips the calculations
                                    // below.
                                    if (plbType == ProgressLineBaselineType.PROJECT_BASELINE)
                                    {
                                        blStart = (Date) a
                                                .getRawValue(ActivityDef.FLD_BLStartDate);
                                        blFinish = (Date) a
                                                .getRawValue(ActivityDef.FLD_BLFinishDate);
                                    }
                                    else
                                    {
                                        blStart = (Date) a
                                                .getRawValue(ActivityDef.FLD_BL1StartDate);
                                        blFinish = (Date) a
                                                .getRawValue(ActivityDef.FLD_BL1FinishDate);
                                    }
                                }
                                // A not-started activity with a baseline start is drawn at the
                                // earlier of its baseline start and the data date. A not-started
                                // activity without a baseline start falls to the next test, which
                                // also needs blStart, so it adds no point.
                                if (status == ActivityStatus.NOT_STARTED
                                        && blStart != null)
                                {
                                    Date d;
                                    if (blStart.before(m_dataDate))
                                    {
                                        d = blStart;
                                    }
                                    else
                                    {
                                        d = m_dataDate;
                                    }
                                    // pt is the variable declared in the VARIANCE case; all cases
                                    // of a switch share one scope, so it is only assigned here.
                                    pt = new IlvPoint((float) converter
                                            .getUnits(d),
                                            (float)(row.getTop() + row
                                                    .getHeight() / 2.0));
                                    pts.add(pt);
                                }
                                else if (blStart != null && blFinish != null)
                                {
                                    // A progress type other than the two handled leaves this row
                                    // without a point.
                                    switch (plpType)
                                    {
                                        case REMAINING_DURATION : 
                                            double remainingDuration = a
                                                    .getRawDouble(ActivityDef.FLD_RemainingDuration);
                                            
                                            CalendarFacade facade = node
                                                    .getCalendarFacade();
                                            // Takes the date lying the remaining duration before
                                            // the baseline finish on the row's own calendar, then
                                            // clamps it to the baseline start. A remaining
                                            // duration longer than the baseline span therefore
                                            // puts the point at the baseline start.
                                            Date progressDate = CalendarUtil
                                                    .getStartDate(facade,
                                                            blFinish,
                                                            new Duration(
                                                                    remainingDuration));
                                            if (progressDate.before(blStart))
                                            {
                                                progressDate = blStart;
                                            }
                                            pt = new IlvPoint((float) converter
                                                    .getUnits(progressDate),
                                                    (float)(row.getTop() + row
                                                            .getHeight() / 2.0));
                                            pts.add(pt);
                                            break;
                                        case PERCENT_COMPLETE : 
                                            double percentComplete = a
                                                    .getRawDouble(ActivityDef.FLD_ActivityPercentComplete);
                                            double startPt = converter
                                                    .getUnits(blStart);
                                            double endPt = converter
                                                    .getUnits(blFinish);
                                            // Interpolates linearly between baseline start and
                                            // finish in chart units, using the stored percent as a
                                            // fraction: start 100, finish 300 and 0.25 give x =
                                            // 150. Equal start and finish, as for milestones, give
                                            // the data date.
                                            pt = new IlvPoint((float) (startPt + (endPt - startPt)
                                                    * percentComplete),
                                                    (float)(row.getTop()
                                                            + row.getHeight()
                                                            / 2.0));                                            
                                             
                                            pts.add(pt);
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                }
            }

            if (visibleCount > 0)
            {
                GanttTreeNode lastNode = (GanttTreeNode) chart
                        .getVisibleRow(visibleCount - 1);
                // When the last visible row has no next node, a trailing point goes at the data
                // date half a row below that row's bottom: for top 100 and height 20, y = 130.
                if (lastNode.getNextNode() == null)
                {
                    // Add the last point that draws to the end of the chart
                    IlvGanttRow row = m_sheet
                            .getVisibleGanttRowAt(visibleCount - 1);
                    IlvPoint pt = new IlvPoint((float) converter
                            .getUnits(m_dataDate), (float)(row.getTop()
                            + 1.5 * row.getHeight()));                  
                    pts.add(pt);
                }
            }

            return pts;
        }
        catch (PhoenixException pe)
        {
            // A failure reading the view or an activity drops the whole line rather than drawing
            // part of it.
            return new ArrayList<IlvPoint>();
        }
        finally
        {
            pool.push(c);
        }
    }

    /**
     * Converts the variance into calendar hours by scaling it by 24 over the formatter's working
     * hours per day, rounding with +0.5. A variance of 4 with 8 hours per day gives 12 hours.
     */
    private int hoursPerDay(Activity activity,
            double variance) throws PhoenixException
    {
        Formatter f = activity.getFormatter();
        return (int) (variance * (24.0 / f.hoursPerDay()) + 0.5);
    }


}
