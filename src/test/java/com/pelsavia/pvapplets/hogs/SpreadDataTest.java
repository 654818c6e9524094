/*
 * Checks that parsing a layout cut off before its closing tag sets SpreadData's exception flag
 * instead of throwing.
 */
package com.pelsavia.pvapplets.hogs;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;

public class SpreadDataTest {
    @Test
    public void truncatedLayoutIsReportedAsAnException() {
        SpreadData data = new SpreadData();
        data.parse(new StringReader("<layout><timescale time-unit-count=\"8\"/>"));
        assertTrue(data.isException());
    }
}
