package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Activity filter for "Upcoming Completed Activities".<br>
 * Filter determines all activities with Remaining Finish days 
 * less than the number of <code>numberOfDays</code> excluding
 * activities in Completed Status.
 */
public class UpcomingCompletedActivitiesFilter extends UpcomingActivitiesFilter
{
    /**
     * Constructor.
     * @param dbType Database type
     * @param numberOfDays Upcoming days
     */
    public UpcomingCompletedActivitiesFilter(int dbType, int numberOfDays)
    {
        super(dbType, numberOfDays);
    }
    
    @Override
    public String createFilter(PRequestOptions options)
        throws PhoenixException
    {
        // The window starts from the current time, not the base date. For example, 7 days from the
        // 10th rolls back to the start of the 17th.
        GregorianCalendar gregCal = new GregorianCalendar();
        gregCal.add(Calendar.DATE, getNumberOfDays());
        CalendarUtil.rollBackToBeginningOfDay(gregCal);
        
        // RemainingFinish must fall strictly before that cut-off, so activities finishing on the
        // 17th itself are left out. The date goes in as a literal formatted for the database type.
        return "ActivityStatus <> '"
            + ActivityStatus.COMPLETED.toString()
            + "' and RemainingFinish < "
            + DBDateFormatter.getDBLiteralDateString(gregCal.getTime(), getDbType());
    }
}
