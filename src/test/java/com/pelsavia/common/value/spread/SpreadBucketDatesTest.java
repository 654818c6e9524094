/*
 * Checks how SpreadBucketDates places financial-period buckets for dates outside its single
 * configured period. A date before or after that period falls in a bucket starting on the first of
 * its month. The bucket preceding a later month starts the day after the period ends.
 */
package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.SpreadBucketType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class SpreadBucketDatesTest
{
    private SpreadBucketDates spreadDates;

    /**
     * Calendar months count from 0, so date(2008, 2, 10) is 10 March and date(2008, 3, 9) is 9
     * April.
     */
    private static Date date(int year, int month, int day)
    {
        Calendar cal = new GregorianCalendar(year, month, day);
        return cal.getTime();
    }

    @Before
    public void setUp()
    {
        // One financial period, 10 March 2008 to 9 April 2008 inclusive.
        List<FinancialPeriodDates> periods = new ArrayList<FinancialPeriodDates>();
        periods.add(new FinancialPeriodDates(date(2008, 2, 10), date(2008, 3, 9)));
        spreadDates = new SpreadBucketDates(1);
        // The period list is set before any lookup, since every bucket calculation below depends
        // on it.
        spreadDates.setFinancialPeriodDates(periods);
    }

    @Test
    public void testBucketStartBeforeOnlyPeriod()
    {
        // 20 February lies before the period, so its bucket starts on the first of its own month,
        // 1 February (month 1).
        Date start = spreadDates.getBucketStart(date(2008, 1, 20), SpreadBucketType.SBT_FINANCIAL_PERIOD);

        Assert.assertEquals(date(2008, 1, 1), start);
    }

    @Test
    public void testPreviousBucketStartAfterOnlyPeriod()
    {
        // 15 May lies after the period, whose last day is 9 April.
        Date may15 = date(2008, 4, 15);
        Assert.assertEquals(date(2008, 4, 1),
            spreadDates.getBucketStart(may15, SpreadBucketType.SBT_FINANCIAL_PERIOD));

        // The preceding bucket is the gap from the period's end to 1 May.
        Assert.assertEquals(date(2008, 3, 10),
            spreadDates.getPreviousBucketStart(may15, SpreadBucketType.SBT_FINANCIAL_PERIOD));
    }
}
