/*
 * Checks that isSameQuarter compares calendar quarters whichever argument is earlier: April and
 * March fall in different quarters, while May and April share one.
 */
package com.pelsavia.bo.spread;

import java.sql.Date;

import org.junit.Assert;
import org.junit.Test;

public class SpreadDatesTest
{
    @Test
    public void testIsSameQuarterWithEarlierMonth()
    {
        Date april = Date.valueOf("2008-04-15");
        Date march = Date.valueOf("2008-03-15");
        Date may = Date.valueOf("2008-05-15");

        Assert.assertFalse(SpreadDates.isSameQuarter(april, march));
        Assert.assertTrue(SpreadDates.isSameQuarter(may, april));
    }
}
