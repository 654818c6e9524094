/*
 * Checks CalendarUtilReference's conversion between dates and day numbers, and its search for the
 * previous non-work time. It uses the office-hours calendar and the formatter from
 * CalendarUtilTest.
 */
package com.pelsavia.infr.calendar;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class CalendarUtilReferenceTest {
    @Test
    public void dayNumbersCountFromTheEndOf1899() {
        Date noon = new GregorianCalendar(1899, Calendar.DECEMBER, 31, 12, 0).getTime();
        // Noon on 31 December 1899 is 1.5: that midnight counts as day 1, and half a day has
        // passed since.
        assertEquals(1.5, CalendarUtilReference.convertDateToDouble(noon), 1e-9);
        assertEquals(noon, CalendarUtilReference.convertDoubleToDate(1.5));
        Date summer = new GregorianCalendar(2004, Calendar.JULY, 1, 6, 0).getTime();
        // A round trip must give back the same date for a time of day that is not a whole day.
        assertEquals(summer, CalendarUtilReference.convertDoubleToDate(CalendarUtilReference.convertDateToDouble(summer)));
    }

    @Test
    public void previousNonWorkTimeFoundOnTheSameDay() throws Exception {
        Date noon = new GregorianCalendar(2020, Calendar.MARCH, 4, 12, 0).getTime();
        Date limit = new GregorianCalendar(2020, Calendar.FEBRUARY, 20).getTime();
        // This is the same case as in CalendarUtilTest, so both implementations must return 08:00,
        // the start of that day's work.
        assertEquals("2020-03-04 08:00", CalendarUtilTest.minute(
            CalendarUtilReference.getPreviousNonWorkTime(CalendarUtilTest.officeHours(), noon, limit)));
    }
}
