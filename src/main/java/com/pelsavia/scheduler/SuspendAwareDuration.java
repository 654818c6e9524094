package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.util.Date;

/**
 * Utility class for calculating durations while taking into account a suspend
 * and a resume date.
 * 
 */
public class SuspendAwareDuration {

    /**
     * Calculate the working duration between two dates in the given calendar,
     * leaving out the time between the task's suspend and resume dates.
     * 
     * @param boCal
     *            calendar
     * @param startDate
     *            start date
     * @param endDate
     *            end date
     * @param task
     *            task supplying the suspend and resume dates
     * @param calcActual
     *            whether a suspend date without resume date cuts the duration
     * @return working duration between startDate and endDate
     * 
     * @throws PhoenixException
     */
    public static Duration calculateWorkingDuration(final CalendarFacade boCal,
            Date startDate, Date endDate, TaskLogic task, boolean calcActual)
            throws PhoenixException {
        // A missing start or end yields zero duration rather than an error.
        if (startDate == null || endDate == null) {
            return new Duration(0.0);
        }

        final Date suspendDate = task.getTaskData().getSuspendDate();
        final Date resumeDate = task.getTaskData().getResumeDate();
        Duration duration = null;

        if (suspendDate == null) {
            duration = CalendarUtil.getDuration(boCal, startDate, endDate);
        } else {
            if (resumeDate == null) {
                // With no resume date, only calcActual cuts the span at the suspend date, and only
                // if suspension comes before the end.
                if (calcActual)
                    if (suspendDate.before(endDate))
                        duration = CalendarUtil.getDuration(boCal, startDate,
                                suspendDate);
                    else
                        duration = CalendarUtil.getDuration(boCal, startDate,
                                endDate);
                else
                    duration = CalendarUtil.getDuration(boCal, startDate,
                            endDate);
            } else {
                // With both dates set, the suspended span is left out. Example: start Monday,
                // suspend Wednesday, resume Friday, end next Tuesday counts Monday to Wednesday
                // plus Friday to Tuesday. If suspension is not after the start and resume is not
                // before the end, the whole range falls inside the suspension and the result is
                // zero.
                if (suspendDate.after(startDate) || resumeDate.before(endDate)) {
                    if (startDate.before(suspendDate) && endDate.after(resumeDate))
                        duration = new Duration(CalendarUtil.getDuration(boCal,
                                startDate, suspendDate).doubleValue()
                                + CalendarUtil.getDuration(boCal, resumeDate,
                                        endDate).doubleValue());
                    else if (startDate.before(suspendDate)
                            && endDate.after(suspendDate)) // resume date >= end date
                        duration = CalendarUtil.getDuration(boCal, startDate,
                                suspendDate);
                    else if (startDate.before(suspendDate)
                            && !endDate.after(suspendDate)) // resume date >= end date
                        duration = CalendarUtil.getDuration(boCal, startDate,
                                endDate);
                    else if (startDate.after(resumeDate))
                        duration = CalendarUtil.getDuration(boCal, startDate,
                                endDate);
                    else
                        duration = CalendarUtil.getDuration(boCal, resumeDate,
                                endDate);
                } else
                    duration = new Duration(0.0);
            }
        }

        return duration;
    }
}
