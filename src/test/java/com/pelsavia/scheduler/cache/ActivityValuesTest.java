/*
 * Checks that ActivityValues getters return what their setters stored and that fields left unset
 * read back as null.
 */
package com.pelsavia.scheduler.cache;

import static org.junit.Assert.*;

import java.sql.Date;

import org.junit.Test;

public class ActivityValuesTest {
    /**
     * A single date is shared by all three date setters, so each getter is compared against it.
     */
    private final Date day = Date.valueOf("2024-01-08");

    @Test
    public void settersAreReadBackByTheirGetters() {
        ActivityValues a = new ActivityValues();
        a.setTaskName("Pour slab");
        a.setTaskCode("A100");
        a.setRestartDate(day);
        a.setExpectedFinish(day);
        a.setResumeDate(day);
        assertEquals("Pour slab", a.getTaskName());
        assertEquals("A100", a.getTaskCode());
        assertEquals(day, a.getRestartDate());
        assertEquals(day, a.getExpectedFinish());
        assertEquals(day, a.getResumeDate());
        // None of these three fields was set, so each must still be null.
        assertNull(a.getStatusCode());
        assertNull(a.getReviewEndDate());
        assertNull(a.getTargetEnd());
    }
}
