package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.bo.DBDateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Activity filter for "Upcoming In-Progress Activities".<br>
 * The filter will filter all activities in the set:
 * <ul>
 *  <li>date picked -> planned start/finish/actual start/actual finish -> date picked + days</li>
 *  <li>planned start -> date picked -> date picked + days -> planned finish (engulfed)</li>
 *  <li>actual start -> date picked -> date picked + days -> actual finish (engulfed)</li>
 *  <li>actual start -> date picked -> suspend -> date picked + days</li>
 *  <li>date picked -> resume -> date picked + days</li>
 *  <li>actual start -> date picked -> date picked + days -> planned finish (engulfed)</li>
 * </ul>
 */
public class UpcomingInProgressActivitiesFilter extends UpcomingActivitiesFilter
{
    /**
     * Constructor.
     * @param dbType Database type
     * @param numberOfDays Upcoming days
     * @param dataDate Data date
     */
    public UpcomingInProgressActivitiesFilter(int dbType, int numberOfDays, Date dataDate)
    {
        // The data date becomes the base date that the window starts from.
        super(dbType, numberOfDays, dataDate);
    }
    
    @Override
    public String createFilter(PRequestOptions options)
        throws PhoenixException
    {
    	// Time of day is kept here, unlike in the completed filter. For example, a data date of
    	// the 10th at 08:00 plus 5 days ends on the 15th at 08:00.
    	Date dataDate = getBaseDate();
    	GregorianCalendar gregCal = new GregorianCalendar();
    	gregCal.setTime(dataDate);
        gregCal.add(Calendar.DATE, getNumberOfDays());
        
        Date endDate = gregCal.getTime();
        StringBuilder filter = new StringBuilder();
    	
        // The first parenthesis wraps the whole OR chain and is closed only by the final append,
        // so the clause can be joined with other conditions. Keep the parentheses balanced when
        // adding branches.
        filter.append(" ((");
        // This is a match if any of the four dates lies strictly inside the window. A date equal
        // to either bound matches none of these checks.
        appendOverlapCondition(filter, "EarlyStart", dataDate, endDate);
        filter.append(" OR ");
        appendOverlapCondition(filter, "EarlyFinish", dataDate, endDate);
        filter.append(" OR ");
        appendOverlapCondition(filter, "ActualStart", dataDate, endDate);
        filter.append(" OR ");
        appendOverlapCondition(filter, "ActualFinish", dataDate, endDate);
        filter.append(")");
        
        // E/S < dataDate and E/F > dataDate + days
        filter.append(" OR ");
        filter.append("(");
        filter.append("(").append("EarlyStart").append(" < ");
        filter.append(DBDateFormatter.getDBLiteralDateString(dataDate, getDbType())).append(")"); 
        filter.append(" AND ");
        filter.append("(").append("EarlyFinish").append(" > ");
        filter.append(DBDateFormatter.getDBLiteralDateString(endDate, getDbType())).append(")"); 
        filter.append(")");

        // A/S < dataDate and A/F > dataDate + days
        filter.append(" OR ");
        filter.append("(");
        filter.append("(").append("ActualStart").append(" < ");
        filter.append(DBDateFormatter.getDBLiteralDateString(dataDate, getDbType())).append(")"); 
        filter.append(" AND ");
        filter.append("(").append("ActualFinish").append(" > ");
        filter.append(DBDateFormatter.getDBLiteralDateString(endDate, getDbType())).append(")"); 
        filter.append(")");
        
        // actual start < dataDate and suspend within data date and the next
        // "days"
        filter.append(" OR ");
        filter.append("(");
        filter.append("(").append("ActualStart").append(" < ");
        filter.append(DBDateFormatter.getDBLiteralDateString(dataDate, getDbType())).append(")"); 
        filter.append(" AND ");
        // A suspend inside the window counts only if the activity had already started before the
        // data date.
        appendOverlapCondition(filter, "SuspendDate", dataDate, endDate);
        filter.append(")");
        
        // resume over data date and the next "days"
        filter.append(" OR ");
        // A resume inside the window counts on its own, with no check on the actual start.
        appendOverlapCondition(filter, "ResumeDate", dataDate, endDate);
        
        // actual start < dataDate and planned finish > date picked + days
        filter.append(" OR ");
        filter.append("(");
        filter.append("(").append("ActualStart").append(" < ");
        filter.append(DBDateFormatter.getDBLiteralDateString(dataDate, getDbType())).append(")"); 
        filter.append(" AND ");
        filter.append("(").append("EarlyFinish").append(" > ");
        filter.append(DBDateFormatter.getDBLiteralDateString(endDate, getDbType())).append(")"); 
        filter.append(")) ");
        
        // No bind parameters are added; every date is inlined as a literal, so options stays
        // untouched.
        return filter.toString();
    }
    
    /**
     * Appends condition "AND".
     * <br>NOTE: <code>field</code> and filter shall have following conditions
     * -> date picked + days > field > date picked
     * @param filter    StringBuilder filter to be appended
     * @param field     Name of field to check for condition
     * @param startDate Start date for the overlap condition
     * @param endDate   End date for the overlap condition
     */
    private void appendOverlapCondition(StringBuilder filter,
                                        String field,
                                        Date startDate,
                                        Date endDate)
    {
        // Both bounds are strict. If the field is null, the SQL comparison is unknown and this
        // condition never matches.
        filter.append("((").append(field).append(" > ");
        filter.append(DBDateFormatter.getDBLiteralDateString(startDate, getDbType()));
        filter.append(") AND (").append(field).append(" < ");
        filter.append(DBDateFormatter.getDBLiteralDateString(endDate, getDbType()));
        filter.append("))");
    }
}
