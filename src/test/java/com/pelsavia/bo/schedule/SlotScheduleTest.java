/*
 * Checks clearSlots when rounding moves the start into the next day: the slots cleared belong to
 * Sunday, the day the rounded start falls on.
 */
package com.pelsavia.bo.schedule;

import static org.junit.Assert.*;

import com.pelsavia.infr.calendar.CalendarUtil;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SlotScheduleTest {
    @Test
    public void startRoundedIntoNextDayClearsThatWeekdaysSlots() {
        // Saturday 23:50 rounds to Sunday 00:00; Sunday works all day, Saturday not at all.
        long allDay = (1L << 48) - 1;
        // Each weekday mask has 48 low bits set, one per slot of the day.
        long[] defaults = { allDay, allDay, allDay, allDay, allDay, allDay, 0 };
        SlotSchedule s = new SlotSchedule();
        // GregorianCalendar months start at 0, so this is 2 January 2021.
        s.setStartTime(new GregorianCalendar(2021, 0, 2, 23, 50).getTimeInMillis());
        s.setDuration(60);
        Map<Integer, Long> changed = new HashMap<Integer, Long>();
        assertTrue(s.clearSlots(defaults, changed, new HashMap<Integer, Long>()));
        // The weekday index comes from CalendarUtil instead of being assumed.
        int sunday = CalendarUtil.getDayIndex(new GregorianCalendar(2021, 0, 3));
        // Sunday's two lowest slot bits, 3L, are cleared and the other 46 stay set.
        assertEquals(Long.valueOf(allDay & ~3L), changed.get(sunday));
    }
}
