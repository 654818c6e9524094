/*
 * Checks that moving a 12-hour TimeSpinField at 11:00 to hour 12 stores 12 as its internal hour.
 */
package com.pelsavia.pvapplets.common.calendar;

import static org.junit.Assert.*;

import org.junit.Test;

public class TimeSpinFieldTest {
    @Test
    public void anHourUpFromElevenInTheMorningIsNoon() {
        TimeSpinField field = new TimeSpinField(11, 0, TimeSpinField.AMPM_TIME, true);
        field.updateHours(12);
        assertEquals(12, field.getInternalHours());
    }
}
