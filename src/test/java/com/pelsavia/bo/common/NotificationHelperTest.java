package com.pelsavia.bo.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class NotificationHelperTest {
    @Test
    public void issueCodeIdsInBracketsAreNotReadAsNotificationsOrPriority() {
        // notification G and priority C selected, issue code type 1W4 with code 0A8
        String prefs = "GC[1W4:0A8]";
        // The letters and digits inside the brackets must not be read as selections or as a
        // priority.
        assertEquals("Y", NotificationHelper.getFieldValue(prefs, 33));
        assertEquals("N", NotificationHelper.getFieldValue(prefs, 50));
        assertEquals("C", NotificationHelper.getSelectedPriority(prefs));
    }
}
