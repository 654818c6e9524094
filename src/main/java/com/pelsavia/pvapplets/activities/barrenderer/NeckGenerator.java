package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The neck generator creates the polygon for the neck on an activity bar
 * according to the activity's summarized calendar, suspend/resume dates,
 * and whether it is remaining early or late.
 */
public final class NeckGenerator
{
    /** The ratio of the height of the neck to the bar height. **/
    static float NECK_RATIO = 0.33f;

    /**
     * Private constructor to prevent instantiation.
     */
    private NeckGenerator()
    {
    }

    /**
     * The generateNeckPoly() method generates the polygon for the neck on an
     * activity bar according to the activity's summarized calendar,
     * suspend/resume dates, and whether it is remaining early or late.
     *
     * @param ganttContext The context for the Gantt chart, which contains
     * common information needed for this and other Gantt chart methods.
     * @param bar The bar for which the neck is being generated.
     * @param ag The activity graphic for the bar for which the neck is being
     * generated.
     * @param bo The activity for the bar for which the neck is being generated.
     * @param transformer The transformer to translate model coordinates to
     * device coordinates.
     * @param start The start date from which the neck is being referenced.
     * @param finish The finish date from which the neck is being referenced.
     * @param summarized Whether or not to depict the neck according to the
     * summarized calendar (meaning, the shape will be non-rectangular and
     * will use the NECK_RATIO constant to determine the height of the neck).
     * @param remaining Whether or not to incorporate the activity's
     * remaining early dates and suspend/resume dates into the neck.
     * @param dataDate The data date of the project to which the activity
     * belongs.
     * @return The neck polygon.
     */
    public static Polygon generateNeckPoly(GanttContext ganttContext,
        IlvActivityBar bar,
        IlvActivityGraphic ag,
        Activity bo,
        IlvTransformer transformer,
        Date start,
        Date finish,
        boolean summarized,
        boolean remaining,
        Date dataDate)
    {
        IlvRect bounds = ag.getDefinitionRect();
        // Adjust the bound Y and Height to account for the top & bottom margin.
        float topMargin = bar.getTopMargin();
        // The margins are fractions of the height; for example, height 20 with 0.1 top and 0.1
        // bottom margins gives y + 2 and a height of 16.
        bounds.y += bounds.height * topMargin;
        float bottomMargin = bar.getBottomMargin();
        bounds.height *= (1 - (topMargin + bottomMargin));
        // Neck is NECK_RATIO of the normal height
        float neckYPt = bounds.y + (bounds.height * NECK_RATIO);

        try
        {
            IlvTimeConverter converter
                = ag.getGanttRow().getTimeConverter();
            // adjust x & width
            bounds.x = (float) converter.getUnits(start);
            // Bounds are in time-converter units rather than device pixels; the transformer is
            // applied only later, in toPolygon.
            bounds.width = (float) (converter.getUnits(finish) - bounds.x);

            // This list holds only the top half of the outline, from left to right; mirrorNeck
            // later adds the bottom half.
            List<IlvPoint> neckPtsList;

            // if summarized calendar, the bar should be 3-d and not rectangular
            if (summarized)
            {

                CalendarFacade calendarFacade
                    = ( (ActivityGanttTreeNode) ag.getActivity()).getCalendarFacade();
                neckPtsList = getCalendarNeckPoints(converter,
                    calendarFacade,
                    bounds.y,
                    neckYPt,
                    start,
                    finish);
            }
            // "normal" calendar - just the rectangle
            else
            {
                neckPtsList = getRectNeckPoints(bounds);
            }

            // if remaining
            if (remaining)
            {
                // IN PROGRESS - remaining early/late cannot occur before the
                // data date
                if (bo.getRawString(ActivityDef.FLD_ActivityStatus).equals(
                    ActivityStatus.IN_PROGRESS.toString()))
                {
                    Date remainStart
                        = (Date) bo.getRawValue(ActivityDef.FLD_RemainingStart);
                    //if remaining early is after data date set interval
                    if (remainStart.after(dataDate))
                    {
                        Date actualStart
                            = (Date) bo.getRawValue(ActivityDef.FLD_ActualStart);

                        // The neck runs from the later of the actual start and the data date, up
                        // to the remaining start.
                        Date startNeck
                            = (actualStart.after(dataDate) ? actualStart : dataDate);
                        applyInterval(neckPtsList,
                            converter,
                            startNeck,
                            remainStart,
                            neckYPt);
                    }
                }
                // suspend/resume interval
                Date suspend
                    = (Date) bo.getRawValue(ActivityDef.FLD_SuspendDate);
                Date resume
                    = (Date) bo.getRawValue(ActivityDef.FLD_ResumeDate);
                // Both dates are required; a suspend date without a resume date adds no interval.
                if (suspend != null && resume != null)
                {
                    applyInterval(neckPtsList,
                        converter,
                        suspend,
                        resume,
                        neckYPt);
                }
            }

            // regardless of pattern, mirror onto other side of centerline
            mirrorNeck(neckPtsList, bounds.y, bounds.height);

            // convert list to polygon
            return toPolygon(neckPtsList, transformer);
        }
        catch (PhoenixException pe)
        {
            // Callers must handle a null polygon when any field read fails.
            return null;
        }
    }

    /**
     * Creates the activity bar polygon based on a particular calendar
     * represented by <code>dccFacade</code>.
     *
     * @param converter The Gantt chart time converter
     * @param dccFacade The calendar facade on which to base the activity
     * bar's polygon shape.
     * @param normalY The y-coordinate of the "normal bar" in pixels on the
     * Gantt chart.
     * @param neckY The y-coordinate of the "neck" of the bar in the Gantt
     * chart.
     * @param start The start date of the activity that the activity bar
     * represents.
     * @param finish The finish date of the activity that the activity bar
     * represents.
     * @return A list of points that will be used to create the bar polygon
     */
    static List<IlvPoint> getCalendarNeckPoints(IlvTimeConverter converter,
        CalendarFacade dccFacade,
        float normalY,
        float neckY,
        Date start,
        Date finish)
        throws PhoenixException
    {
        // get a calendar from the pool
        CalendarPool pool = CalendarPool.getCalendarPool();
        // The calendar is borrowed from a shared pool, and the finally block returns it even if an
        // exception is thrown.
        Calendar cal = pool.pop();
        try
        {
            List<IlvPoint> neckPtsList = new ArrayList<IlvPoint>();

            // the algorithm will move start date to start date as necessary
            Date current = start;
            cal.setTime(start);
            // first add the initial start date, at the normal y on a work
            // day and at the neck y otherwise.
            boolean lastWasWork = (dccFacade.getDayWorkTime(cal) > 0);
            neckPtsList.add(new IlvPoint(
                (float) converter.getUnits(current), lastWasWork ? normalY : neckY));

            // current should be modified to start at the next non-workday if
            // last was normal or the next workday if last was neck
            if (lastWasWork)
            {
                current = CalendarUtil.getNextNonWorkDay(dccFacade, current, finish);
            }
            else
            {
                current = CalendarUtil.getNextWorkDay(dccFacade, current, finish);
            }

            // Now go through all workperiods, nonworkperiods
            while (current.before(finish))
            {
                // get x-coordinate value
                float xPt = (float) converter.getUnits(current);

                if (lastWasWork)
                {
                    // left of neck
                    neckPtsList.add(new IlvPoint(xPt, normalY));
                    // now up to neck
                    neckPtsList.add(new IlvPoint(xPt, neckY));
                    // move the date to the next work period
                    current = CalendarUtil.getNextWorkDay(dccFacade, current, finish);
                }
                else
                {
                    // top of neck
                    neckPtsList.add(new IlvPoint(xPt, neckY));
                    // back down to normal
                    neckPtsList.add(new IlvPoint(xPt, normalY));
                    // move the date to the next non-work period
                    current = CalendarUtil.getNextNonWorkDay(dccFacade, current, finish);
                }

                // toggle status
                lastWasWork = !lastWasWork;
            }
            // last point
            float xPt = (float) converter.getUnits(finish);
            // finish on the appropriate y-coordinate
            if (lastWasWork)
            {
                neckPtsList.add(new IlvPoint(xPt, normalY));
            }
            else
            {
                neckPtsList.add(new IlvPoint(xPt, neckY));
            }

            return neckPtsList;
        }
        finally
        {
            pool.push(cal);
        }
    }

    /**
     * The getRectNeckPoints() method returns a list of points that will be
     * used to create the bar polygon.
     *
     * @param bounds The <code>IlvRect</code> that bounds the bar polygon for
     * this activity.
     * @return A list of points that will be used to construct the bar polygon.
     */
    static List<IlvPoint> getRectNeckPoints(IlvRect bounds)
    {
        // set up the list of points for the polygon
        List<IlvPoint> neckPts = new ArrayList<IlvPoint>();

        //start at normal upper left corner
        neckPts.add(new IlvPoint(bounds.x, bounds.y));
        //upper right
        neckPts.add(new IlvPoint(bounds.x+bounds.width, bounds.y));

        return neckPts;
    }

    /**
     * Replace the list of point with a list that includes points at an interval
     * defined by <code>suspend</code> and <code>resume</code>.
     *
     * @param neckPtsList The list of points
     * @param converter The time converter to associate the dates with
     * x-coordinates
     * @param suspend The suspend date.
     * @param resume The resume date.
     * @param neckY The y-coordinate for the interval between suspend and
     * resume.
     */
    static void applyInterval(List<IlvPoint> neckPtsList,
        IlvTimeConverter converter,
        Date suspend,
        Date resume,
        float neckY)
    {
        // currently looking for suspend date
        boolean lookingForSuspend = true;

        // Suspend and resume are turned into x positions once; points are inserted at these x
        // positions.
        float suspendX = (float) converter.getUnits(suspend);
        float resumeX = (float) converter.getUnits(resume);

        // iterate through the points going clockwise on the TOP HALF
        // of the bar polygon.
        int numPts = neckPtsList.size();
        // The list is changed while the loop runs, so numPts and i are adjusted by hand after
        // every insert and remove.
        for (int i = 0; i < numPts; i++)
        {
            // get the current point
            IlvPoint pt = neckPtsList.get(i);

            // if looking for suspend date
            if (lookingForSuspend)
            {
                // if suspend date has been reached, insert points and stop
                // looking for  suspend date
                if (suspendX <= pt.x)
                {
                    // if the point is already on the neck, nothing to insert
                    if (neckY != pt.y)
                    {
                        // create new points for suspend date
                        neckPtsList.add(i, new IlvPoint(suspendX, neckY));
                        // Inserting at i twice puts the point at pt.y in front of the neck point,
                        // which gives a vertical drop at the suspend x.
                        neckPtsList.add(i, new IlvPoint(suspendX, pt.y));
                        // increase the number of points in the neck +2
                        numPts += 2;
                        // increase loop pt counter since 2 pts were added
                        i++;
                    }
                    // Set even when no points were inserted, so that later points are checked
                    // against resumeX.
                    lookingForSuspend = false;
                }
            }
            // else looking for resume date
            else
            {
                // if the resume date has been reached
                if (resumeX <= pt.x)
                {
                    // if the point is already on the neck, nothing to do
                    if (neckY != pt.y)
                    {
                        // create new points for resume date
                        neckPtsList.add(i, new IlvPoint(resumeX, pt.y));
                        // The insert order puts the neck point first and then the point back at
                        // pt.y, which gives a vertical rise at the resume x.
                        neckPtsList.add(i, new IlvPoint(resumeX, neckY));
                    }
                    return;
                }
                // was not at the ending point, so keep going
                else
                {
                    // Points strictly between suspend and resume are dropped so that the outline
                    // stays on the neck across the interval.
                    neckPtsList.remove(i);
                    numPts--;
                    i--;
                }
            }
        }
    }

    /**
     * Given a list of points that make up half of the bar polygon, the
     * points are reflected over the horizontal axis equal to the middle of
     * the bar polygon.
     *
     * @param pts The list of points to be reflected.
     * @param top The y-coordinate of the top of the bar.
     * @param height The height of the bar.
     */
    static void mirrorNeck(List<IlvPoint> pts, float top, float height)
    {
        // iterate through all points in reverse order
        int numPts = pts.size();
        // Walking in reverse appends the bottom half from right to left, which keeps the polygon
        // outline in order.
        for (int i = numPts-1; i >= 0; i--)
        {
            // get current point
            IlvPoint origPt = pts.get(i);
            // create new point for reflection which should be
            // on the same x-coordinate but now reflected over the
            // centerline of the  3-d bar.
            // Centerline = top + height/2; reflected y-coord =
            // bottom - (current y - top)
            IlvPoint reflectPt = new IlvPoint(origPt.x,
                (origPt.y == top ? top+height : top+height-(height * NECK_RATIO)));

            // add new point
            pts.add(new IlvPoint(reflectPt));
        }
    }

    /**
     * Convert a list of points into a <code>Polygon</code> applying
     * the appropriate transformer.
     *
     * @param ptList The list of points to convert.
     * @param transformer The transformer to translate model coordinates to
     * device coordinates.
     * @return The polygon generated out of the list of points.
     */
    static Polygon toPolygon(List<IlvPoint> ptList, IlvTransformer transformer)
    {
        Polygon polygon = new Polygon();
        for (IlvPoint pt : ptList)
        {
            // apply changes the point in place, so the points in the list are left in device
            // coordinates afterwards.
            transformer.apply(pt);
            polygon.addPoint(pt.xFloor(), pt.yFloor());
        }

        return polygon;
    }
}
