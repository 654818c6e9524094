/*
 * Checks that PoolSizeMaxPropertyValidator accepts the Integer 10 at index 0 without throwing.
 */
package com.pelsavia.pr.services.admin.settings;

import org.junit.Test;

public class NumericPropertyValidatorTest {
    @Test
    public void indexedIntegerInRangePasses() throws Exception {
        new PoolSizeMaxPropertyValidator().validate(null, Integer.valueOf(10), 0);
    }
}
