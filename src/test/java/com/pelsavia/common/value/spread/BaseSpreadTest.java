/*
 * Checks that an ActivitySpread's period iterator covers day buckets added after the spread was
 * built. This includes an empty day lying between the two days asked for.
 */
package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

import org.junit.Assert;
import org.junit.Test;

public class BaseSpreadTest
{
    @Test
    public void testIteratorSeesBucketsAddedAfterConstruction()
    {
        // A day-bucketed Spread with null as its first two arguments and a single field "A"; its
        // other arguments are passed as given.
        Spread data = new Spread(null, null, new SpreadBucketDates(0), SpreadBucketType.SBT_DAY,
            new String[] { "A" }, new int[] { 4002 }, false);
        ActivitySpread spread = new ActivitySpread(data);

        spread.ensureSpreadSpansDate(new GregorianCalendar(2008, Calendar.MARCH, 3, 10, 0).getTime());
        // Extending from 3 March out to 5 March must also add 4 March, so the buckets stay
        // contiguous.
        spread.ensureSpreadSpansDate(new GregorianCalendar(2008, Calendar.MARCH, 5, 10, 0).getTime());

        // 3, 4 and 5 March, the middle one empty.
        int count = 0;
        // The loop counts every period the iterator yields, expecting one per day and no null
        // entries.
        Iterator<SpreadPeriod> it = spread.getSpreadIterator(true);
        while (it.hasNext())
        {
            Assert.assertNotNull(it.next());
            count++;
        }
        Assert.assertEquals(3, count);
    }
}
