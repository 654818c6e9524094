/*
 * Parses a layout whose first group has no offset attribute and checks that parsing still
 * completes and that only the group with an offset appears among the timescale groups.
 */
package com.pelsavia.pvapplets.hogs;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Iterator;

import org.junit.Test;

public class HOGSSaxHandlerTest {
    @Test
    public void groupWithoutOffsetIsSkippedAndTheLayoutStillLoads() {
        SpreadData data = new SpreadData();
        data.parse(new StringReader("<layout><timescale time-unit-count=\"8\"/>"
                + "<group name=\"2024\"/><group name=\"2025\" offset=\"8\"/></layout>"));
        Iterator<TimescaleGroup> groups = data.getTimescaleGroupElements();
        // The 2024 group, which has no offset, must be absent, so 2025 comes first and is the only
        // group.
        assertEquals("2025", groups.next().m_title);
        assertFalse(groups.hasNext());
    }
}
