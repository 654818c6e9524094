/*
 * Checks that AdminNodeFloatLeaf.checkInsert lets a valid value be typed through prefixes that are
 * not yet valid themselves.
 */
package com.pelsavia.infr.admin.common;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdminNodeFloatLeafTest {

    @Test
    public void valueAboveMinimumCanBeTyped() {
        AdminNodeFloatLeaf leaf = new AdminNodeFloatLeaf();
        leaf.setMinimum(10f);
        leaf.setMaximum(100f);
        // 1 alone is below the minimum of 10, but typing 5 next gives 15, inside the range, so the
        // 1 must be accepted.
        assertTrue(leaf.checkInsert("", "1"));
        assertTrue(leaf.checkInsert("1", "5"));
    }

    @Test
    public void negativeValueCanBeTyped() {
        AdminNodeFloatLeaf leaf = new AdminNodeFloatLeaf();
        // A lone minus sign is accepted as the start of a negative number.
        assertTrue(leaf.checkInsert("", "-"));
        assertTrue(leaf.checkInsert("-", "2"));
    }
}
