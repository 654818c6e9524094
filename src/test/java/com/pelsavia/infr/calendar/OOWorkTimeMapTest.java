/*
 * Checks off-minute lookups on a work-time map built from one minute range: a minute outside the
 * range comes back unchanged, and a range ending at the day's last minute leaves no later off
 * minute.
 */
package com.pelsavia.infr.calendar;

import static org.junit.Assert.*;

import org.junit.Test;

public class OOWorkTimeMapTest {
    static OOWorkTimeMap map(int start, int end) {
        OOWorkTimeMap map = new OOWorkTimeMap();
        map.setMinutes(start, end);
        return map;
    }

    @Test
    public void offMinuteOutsideTheWorkPeriodsIsItselfReturned() {
        OOWorkTimeMap office = map(480, 1019); // 08:00 to 17:00
        assertEquals(300, office.lastMinuteOff(300));
        assertEquals(1200, office.nextMinuteOff(1200));
    }

    @Test
    public void workRunningToMidnightHasNoNextOffMinute() {
        // Minute 1439 is the day's last, so work from 1200 runs to the end of the day and the call
        // returns -1.
        assertEquals(-1, map(1080, 1439).nextMinuteOff(1200)); // 18:00 to midnight
    }
}
