/*
 * Computes the calendar duration between two dates for an activity, leaving out whatever part of
 * the span falls between the activity's suspend and resume dates. With no suspend date the whole
 * span is measured; with a suspend date but no resume date, the flag decides whether time after
 * the suspension is dropped.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.util.Date;

public class DurationCalculator
{
    /**
     * Returns the calendar duration between two dates, leaving out the span
     * between the activity's suspend and resume dates.
     */
    public static Duration computeDuration(
        CalendarFacade calFacade,
        Date date1,
        Date date2,
        ActivityScheduler2 taskSched,
        boolean bool)
        throws PhoenixException
    {
        // If either date is missing, the result is zero rather than an error.
        if(date1 == null || date2 == null)
            return new Duration(0.0);
        Date date3 = taskSched.getActivity().getSuspendDate();
        Date date4 = taskSched.getActivity().getResumeDate();
        if(date3 == null)
            return CalendarUtil.getDuration(calFacade, date1, date2);
        if(date4 == null)
        {
            // Open suspension with the flag set: time from the suspend date onward is dropped;
            // e.g. start Monday, finish Friday, suspend Wednesday gives Monday to Wednesday.
            if(bool)
            {
                if(!date3.after(date1))
                    return new Duration(0.0);
                if(date3.before(date2))
                    return CalendarUtil.getDuration(calFacade, date1, date3);
                else
                    return CalendarUtil.getDuration(calFacade, date1, date2);
            } else
            {
                return CalendarUtil.getDuration(calFacade, date1, date2);
            }
        }
        // With both dates set, a span lying wholly within suspend to resume counts nothing and
        // falls through to zero.
        if(date3.after(date1) || date4.before(date2))
        {
            if(date1.before(date3))
            {
                if(date2.after(date4))
                {
                    // A span that straddles the whole suspension counts both outside pieces, added
                    // together.
                    Duration duration = CalendarUtil.getDuration(calFacade, date1, date3);
                    Duration duration2 = CalendarUtil.getDuration(calFacade, date4, date2);
                    return new Duration(duration.doubleValue() + duration2.doubleValue());
                }
                if(date2.after(date3))
                    return CalendarUtil.getDuration(calFacade, date1, date3);
                else
                    return CalendarUtil.getDuration(calFacade, date1, date2);
            }
            // The start is at or after the suspend date, so counting begins at the later of the
            // start and the resume date.
            if(date1.after(date4))
                return CalendarUtil.getDuration(calFacade, date1, date2);
            else
                return CalendarUtil.getDuration(calFacade, date4, date2);
        } else
        {
            return new Duration(0.0);
        }
    }

}
