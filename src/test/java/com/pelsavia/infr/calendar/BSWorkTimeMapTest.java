/*
 * Checks that nextMinuteOff returns -1 when work runs from the given minute through the end of the
 * day.
 */
package com.pelsavia.infr.calendar;

import static org.junit.Assert.*;

import org.junit.Test;

public class BSWorkTimeMapTest {
    @Test
    public void workRunningToMidnightHasNoNextOffMinute() {
        BSWorkTimeMap map = new BSWorkTimeMap();
        map.setMinutes(1080, 1439); // 18:00 to midnight
        assertEquals(-1, map.nextMinuteOff(1200));
    }
}
