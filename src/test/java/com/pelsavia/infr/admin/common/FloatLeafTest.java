/*
 * Checks FloatLeaf.checkInsert on partial input for three leaves: one with default limits, one
 * whose limits were cleared to null, and one limited to 10 through 100.
 */
package com.pelsavia.infr.admin.common;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FloatLeafTest {

    @Test
    public void defaultLeafAcceptsZeroAndNegative() {
        FloatLeaf leaf = new FloatLeaf();
        assertTrue(leaf.checkInsert("", "0"));
        assertTrue(leaf.checkInsert("", "-"));
        assertTrue(leaf.checkInsert("-", "2"));
    }

    @Test
    public void parsedLeafWithoutMinimumAcceptsZero() {
        FloatLeaf leaf = new FloatLeaf("1.5");
        // The casts pick the String overloads for the null limits.
        leaf.setMinValue((String) null);
        leaf.setMaxValue((String) null);
        assertTrue(leaf.checkInsert("", "0"));
    }

    @Test
    public void valueAboveMinimumCanBeTyped() {
        FloatLeaf leaf = new FloatLeaf("12");
        leaf.setMinValue("10");
        leaf.setMaxValue("100");
        // 1 is below 10 but is the start of 15, so it must be allowed while typing.
        assertTrue(leaf.checkInsert("", "1"));
        assertTrue(leaf.checkInsert("1", "5"));
    }
}
