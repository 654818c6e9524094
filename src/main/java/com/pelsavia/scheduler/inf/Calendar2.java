package com.pelsavia.scheduler.inf;

import com.pelsavia.infr.calendar.CalendarFacade;

import java.util.Calendar;
import java.util.GregorianCalendar;

public interface Calendar2 extends CalendarFacade {
    /**
     * Upper and lower bounds for scheduled dates.
     */
    final java.sql.Date MAX_DATE = new java.sql.Date(new GregorianCalendar(9999, Calendar.DECEMBER, 31).getTime().getTime());
    final java.sql.Date MIN_DATE = new java.sql.Date(new GregorianCalendar(1899, Calendar.DECEMBER, 30).getTime().getTime());
    
    final static int SECONDS_PER_MINUTE = 60;
    final static int MILLIS_PER_MINUTE  = 1000 * SECONDS_PER_MINUTE;
    final static int MILLIS_PER_HOUR    = 60 * MILLIS_PER_MINUTE;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an int.
     */
    final static int MILLIS_PER_DAY     = 24 * MILLIS_PER_HOUR;

    /**
     * Indexed from 0 for Sunday.
     */
    public static final String[] DAY_NAMES = {
        "Sunday", //$NON-NLS-1$
        "Monday", //$NON-NLS-1$
        "Tuesday", //$NON-NLS-1$
        "Wednesday", //$NON-NLS-1$
        "Thursday", //$NON-NLS-1$
        "Friday", //$NON-NLS-1$
        "Saturday" //$NON-NLS-1$
    };
	
    Integer getCalendarId();

    /** Search limit for looking forward to the next work time. */
    final java.sql.Date FORWARD = MAX_DATE;

    default Integer getClndrId() { return getCalendarId(); }
}
