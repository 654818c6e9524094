/*
 * Checks that TimesheetDetails.bucketResourceHours splits a period that spans a daylight-saving
 * change into one date per day, and files a resource hour under its day. The period and the hour
 * are anonymous subclasses that answer getRawValue from fixed dates. The default time zone is
 * swapped for the test and restored in finally.
 */
package com.pelsavia.guisupport.timeapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;

import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Test;

public class TimesheetDetailsTest
{
    @Test
    public void bucketsStayAtMidnightAcrossDaylightSavingChange() throws PhoenixException
    {
        TimeZone saved = TimeZone.getDefault();
        // The default zone affects every later date computation in this JVM, hence the restore in
        // finally.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try
        {
            // Clocks move forward on 14 March 2021 in New York.
            final Date start = new GregorianCalendar(2021, 2, 13).getTime();
            // GregorianCalendar months count from zero, so 2 is March and the period runs from
            // midnight on the 13th to midnight on the 16th.
            final Date end = new GregorianCalendar(2021, 2, 16).getTime();
            final Date workDate = new GregorianCalendar(2021, 2, 15).getTime();

            TimesheetPeriod period = new TimesheetPeriod(null)
            {
                public Object getRawValue(String fieldName)
                {
                    // Any field other than the start date is answered with the end date.
                    return TimesheetPeriodDef.FLD_StartDate.equals(fieldName) ? start : end;
                }
            };
            ResourceHour hour = new ResourceHour(null)
            {
                public Object getRawValue(String fieldName)
                {
                    return ResourceHourDef.FLD_WorkDate.equals(fieldName) ? workDate : null;
                }
            };

            TimesheetDetails details = new TimesheetDetails() { };
            details.bucketResourceHours(period, Collections.<ResourceHour>singleton(hour));

            // 13 to 16 March inclusive gives four dates, and the 15th is the third, at index 2. It
            // must equal workDate exactly, which holds only if each date is still at midnight
            // after the 23-hour day.
            assertEquals(4, details.getPeriodDates().size());
            assertEquals(workDate, details.getPeriodDates().get(2));
            Set<ResourceHour> bucket = details.getResourceHoursForBucket(2);
            assertTrue(bucket.contains(hour));
        }
        finally
        {
            TimeZone.setDefault(saved);
        }
    }
}
