/*
 * Checks that LongString compares text without regard to case, and that this ordering lets a
 * TreeMap store and find each of five distinct keys.
 */
package com.pelsavia.common.value;

import java.util.TreeMap;

import org.junit.Assert;
import org.junit.Test;

public class LongStringTest
{
    @Test
    public void testCompareToOrders()
    {
        LongString a = new LongString("alpha");
        LongString b = new LongString("beta");

        Assert.assertTrue(a.compareTo(b) < 0);
        Assert.assertTrue(b.compareTo(a) > 0);
        // Case is ignored, so 'alpha' and 'ALPHA' compare as 0 and would be a single key in a
        // TreeMap.
        Assert.assertEquals(0, a.compareTo(new LongString("ALPHA")));
    }

    @Test
    public void testSortedMapKeys()
    {
        TreeMap<LongString, Integer> map = new TreeMap<LongString, Integer>();
        String[] keys = { "c", "a", "d", "b", "e" };
        for (int i = 0; i < keys.length; i++)
            map.put(new LongString(keys[i]), i);

        // Five entries mean no two of the single-letter keys compared as equal, and each key then
        // finds its own index.
        Assert.assertEquals(keys.length, map.size());
        for (int i = 0; i < keys.length; i++)
            Assert.assertEquals(Integer.valueOf(i), map.get(new LongString(keys[i])));
    }
}
