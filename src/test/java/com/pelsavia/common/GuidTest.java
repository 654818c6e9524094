/*
 * Makes a thousand Guids and checks that no string repeats. Stripped of non-hex characters and
 * upper-cased, each string must spell the Guid's bytes in order.
 */
package com.pelsavia.common;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GuidTest {
    @Test
    public void eachGuidIsNewAndPrintsAsItsBytes() {
        Set<String> seen = new HashSet<String>();
        for (int i = 0; i < 1000; i++) {
            Guid g = new Guid();
            assertTrue(seen.add(g.toString()));
            StringBuilder hex = new StringBuilder();
            // Masking with 0xff gives an int from 0 to 255, so a byte of -1 prints as FF, two
            // digits per byte.
            for (byte b : g.toByteArray()) hex.append(String.format("%02X", b & 0xff));
            assertEquals(hex.toString(), g.toString().replaceAll("[^0-9A-Fa-f]", "").toUpperCase());
        }
    }
}
