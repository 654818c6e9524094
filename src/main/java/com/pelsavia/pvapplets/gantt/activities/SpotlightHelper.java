/*
 * Decides whether an activity's start and end dates fall in the spotlight window. The window runs
 * from the domain's data date to the container's curtain end date. isActivityInSpotlightRange
 * turns each date into a Calendar and passes them to checkTheDateRange.
 */
package com.pelsavia.pvapplets.gantt.activities;

import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SpotlightHelper
{
    public static boolean isActivityInSpotlightRange(GanttTreeNode node, GanttContext ganttContext)
    {
        GanttContainer gc = ganttContext.getGanttContainer();

        Calendar dataDate = new GregorianCalendar();
        dataDate.setTime(gc.getGanttDomain().getDataDate());
        Calendar spotlightDuration = new GregorianCalendar();
        // With no curtain end date, the window shrinks to the data date itself.
        if (gc.getCurtainEndDate() != null)
            spotlightDuration.setTime(gc.getCurtainEndDate());
        else
            spotlightDuration.setTime(gc.getGanttDomain().getDataDate());
        Calendar actStartTime = new GregorianCalendar();
        actStartTime.setTime(node.getStartTime());
        Calendar actEndTime = new GregorianCalendar();
        actEndTime.setTime(node.getEndTime());

        return checkTheDateRange(dataDate, spotlightDuration, actStartTime, actEndTime);
    }

    /**
     * The tests compare the results of Calendar.compareTo, which are exactly -1, 0 or 1. With data
     * date at day 10 and spotlight end at day 20, an activity from day 5 to day 15 gives 1 and 1,
     * and its end is after day 10 while its start is before day 20, so it matches. An activity
     * from day 1 to day 5 fails every test. An activity that ends exactly on the data date, having
     * started before it, also returns false.
     */
    public static boolean checkTheDateRange(Calendar dataDate, Calendar spotlightDuration, Calendar actStartTime, Calendar actEndTime)
    {
        // activity overlaps only one edge of the spotlight range
        if (dataDate.compareTo(actStartTime) == spotlightDuration.compareTo(actEndTime) && actEndTime.compareTo(dataDate) == 1 && actStartTime.compareTo(spotlightDuration) == -1
                // activity lies within the spotlight range or spans all of it
                || actStartTime.compareTo(dataDate) == spotlightDuration.compareTo(actEndTime)
                // activity starts on the data date or ends on the spotlight end
                || dataDate.compareTo(actStartTime) == spotlightDuration.compareTo(actEndTime) - 1
                || spotlightDuration.compareTo(actEndTime) == dataDate.compareTo(actStartTime) - 1)
        {
            return true;
        }
        
        return false;
    }
}
