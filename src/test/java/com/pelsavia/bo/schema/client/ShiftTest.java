/*
 * Checks that a shift-periods value set as a string reads back as the same string.
 */
package com.pelsavia.bo.schema.client;

import static org.junit.Assert.*;

import org.junit.Test;

public class ShiftTest
{
    @Test
    public void shiftPeriodsReadsBackTheStoredNumber() throws Exception
    {
        Shift shift = new Shift(null);
        shift.setShiftPeriods("3");
        assertEquals("3", shift.getShiftPeriods());
    }
}
