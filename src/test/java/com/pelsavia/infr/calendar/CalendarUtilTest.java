/*
 * Checks CalendarUtil's month comparison and its backward search for non-work time, against a
 * calendar proxy whose days all share one work map. The helpers officeHours and minute are
 * package-visible, and CalendarUtilReferenceTest uses them too.
 */
package com.pelsavia.infr.calendar;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class CalendarUtilTest {
    /** A calendar whose every day is worked from 08:00 to 17:00. */
    static CalendarFacade officeHours() {
        final OOWorkTimeMap day = new OOWorkTimeMap();
        // 480 is 8 × 60, and 1019 is the last minute before 17:00 (17 × 60 = 1020).
        day.setMinutes(480, 1019);
        return (CalendarFacade) Proxy.newProxyInstance(CalendarFacade.class.getClassLoader(),
            new Class<?>[] {CalendarFacade.class}, (proxy, method, args) -> {
                if (method.getName().equals("getDayWorkMap"))
                    return day;
                if (method.getName().equals("getContinuousFlag"))
                    return Boolean.FALSE;
                throw new UnsupportedOperationException(method.getName());
            });
    }

    /**
     * Formats in the default zone to the minute, so seconds play no part in the comparisons.
     */
    static String minute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    @Test
    public void sameMonthOfAnotherYearIsNotTheSameMonth() {
        assertFalse(CalendarUtil.isInSameMonth(new GregorianCalendar(2020, Calendar.MARCH, 4).getTime(),
            new GregorianCalendar(2021, Calendar.MARCH, 4).getTime()));
    }

    @Test
    public void previousNonWorkTimeFoundOnTheSameDay() throws Exception {
        Date noon = new GregorianCalendar(2020, Calendar.MARCH, 4, 12, 0).getTime();
        Date limit = new GregorianCalendar(2020, Calendar.FEBRUARY, 20).getTime();
        // From noon, with work since 08:00, the nearest earlier non-work time is 08:00 on the same
        // day, well after the February limit.
        assertEquals("2020-03-04 08:00", minute(CalendarUtil.getPreviousNonWorkTime(officeHours(), noon, limit)));
    }
}
