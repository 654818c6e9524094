/*
 * Checks that calendars returned to the shared CalendarPool come back out on later pops, by
 * draining, refilling and draining it again with MAX_POOL_SIZE calendars.
 */
package com.pelsavia.common.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CalendarPoolTest
{
    CalendarPool cp;
    
    @Before
    public void setUp()
    {
        cp = CalendarPool.getCalendarPool();
    }
    
    @Test
    public void testPool() throws Exception
    {
        List<Calendar> s1 = new ArrayList<Calendar>();
        Set<Calendar> s2 = new HashSet<Calendar>();

        // The pool never holds more than 200, so 200 pops empty it whatever it held before; pops
        // past that point return new calendars.
        for (int i = 0; i < CalendarPool.MAX_POOL_SIZE; i++)
        {
            Calendar c = cp.pop();
            
            s1.add(c);
        }
        
        for (Calendar c : s1)
        {
            cp.push(c);
        }
        
        for (int i = 0; i < CalendarPool.MAX_POOL_SIZE; i++)
        {
            Calendar c = cp.pop();

            s2.add(c);
        }
        
        for (Calendar c : s2)
        {
            cp.push(c);
        }
        
        // This holds because the 200 pushes filled the pool exactly and pop hands back the last
        // pushed first, so the second round returns the same 200 objects.
        for (Calendar c : s1)
        {
            Assert.assertTrue(s2.contains(c));
        }
    }
}
