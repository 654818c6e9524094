/*
 * Checks that NumericStringComparator orders 9 before 10 and 10 before 1a, and, to stay
 * transitive, 9 before 1a as well.
 */
package com.pelsavia.infr.blobutils;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumericStringComparatorTest {
    @Test
    public void numbersAndDigitLedNamesAreOrderedTransitively() {
        NumericStringComparator c = new NumericStringComparator();
        assertTrue(c.compare("9", "10") < 0);
        assertTrue(c.compare("10", "1a") < 0);
        assertTrue(c.compare("9", "1a") < 0);
    }
}
