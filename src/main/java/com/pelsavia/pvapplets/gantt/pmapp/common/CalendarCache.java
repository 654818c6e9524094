/*
 * Supplies calendars by id, holds a settable default calendar, and can drop its cached calendars.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.infr.calendar.CalendarFacade;

public interface CalendarCache
{
    public CalendarFacade getDefaultCalendar();

    public void setDefaultCalendar(CalendarFacade a_defaultCalendar);

    public CalendarFacade getCalendar(String calendarID);

    public void clearCache();
}
