/*
 * Checks that checkTheDateRange puts an activity in the spotlight when it starts on the data date
 * and ends after the curtain end.
 */
package com.pelsavia.pvapplets.gantt.activities;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class SpotlightHelperTest {
    @Test
    public void activityFromDataDateToAfterCurtainEndIsInSpotlight() {
        Calendar dataDate = new GregorianCalendar(2020, Calendar.MARCH, 1);
        Calendar curtainEnd = new GregorianCalendar(2020, Calendar.MARCH, 10);
        Calendar actEnd = new GregorianCalendar(2020, Calendar.MARCH, 20);
        // The activity starts on the data date, day 1, passed as a clone so the two are separate
        // Calendar objects, and ends on day 20, after the curtain end on day 10.
        assertTrue(SpotlightHelper.checkTheDateRange(dataDate, curtainEnd, (Calendar) dataDate.clone(), actEnd));
    }
}
