package com.pelsavia.common.value;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.spread.SpreadBucketDates;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

// Test for Spread.java class

public class SpreadTest
{
    // data for used for all tests
    private static String[] fieldNames     = { "A", "B", "C", "D" };
    /**
     * Parallel to fieldNames: one type code per field, same order.
     */
    private static int[] fieldTypes = { FieldType.DATE, FieldType.DURATION, FieldType.STRING, FieldType.COST };

    private Calendar m_calendar;

    private Spread m_daySpread;



    @Before
    public void setUp()
      {
        // Each test gets a fresh day spread, so period positions start at 0.
        SpreadBucketDates sd = new SpreadBucketDates(0);

        // create a day spread
        m_daySpread = new Spread(null, null, sd, SpreadBucketType.SBT_DAY, fieldNames, fieldTypes, false);

        // The calendar is created fresh per test. Milliseconds are zeroed so equal wall times give
        // equal instants.
        m_calendar = new GregorianCalendar();
        
        m_calendar.set(Calendar.MILLISECOND, 0);

      }


    /**
     * Test method for Spread addPeriod and deletePeriod.
     */
    @Test
    public void testInsertDeleteSpread()
    {
        // test the insert and remove
        m_calendar.set(2006, Calendar.AUGUST, 1, 10,0,0);

        // addPeriod returns the position assigned to the time, numbered from 0 in order of
        // addition.
        Assert.assertEquals(0L, m_daySpread.addPeriod(m_calendar.getTime().getTime()));
        m_calendar.add(Calendar.DATE, 1);
        Assert.assertEquals(1L, m_daySpread.addPeriod(m_calendar.getTime().getTime()));
        m_calendar.add(Calendar.HOUR, 5);
        Assert.assertEquals(2L, m_daySpread.addPeriod(m_calendar.getTime().getTime()));
        // test that subsequent call to same bucket gets same position in spread array
        Assert.assertEquals(2L, m_daySpread.addPeriod(m_calendar.getTime().getTime()));
        // The repeated call adds nothing, so three periods exist.
        Assert.assertEquals(3L, m_daySpread.getPeriodNum());
        m_daySpread.deletePeriod(m_calendar.getTime());
        Assert.assertEquals(2L, m_daySpread.getState(2));
        m_calendar.add(Calendar.DATE, -1);
        m_daySpread.deletePeriod(m_calendar.getTime());
        Assert.assertEquals(0L, m_daySpread.getState(1));

    }

    
}
