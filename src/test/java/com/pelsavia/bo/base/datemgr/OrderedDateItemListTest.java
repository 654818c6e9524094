/*
 * Checks that merging dates without overwrite keeps them sorted and unique, and that a lookup past
 * the last date returns the last value.
 */
package com.pelsavia.bo.base.datemgr;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class OrderedDateItemListTest {
    @Test
    public void datesAddedWithoutOverwriteStayInOrder() {
        OrderedDateItemList list = new OrderedDateItemList();
        list.setDates(Arrays.asList(new Date(3000L)), false);
        // 3000 is already present and 1000 sorts before it, so the list becomes 1000, 3000 with no
        // duplicate.
        list.setDates(Arrays.asList(new Date(1000L), new Date(3000L)), false);
        assertEquals(2, list.getCount());
        assertEquals(new Date(1000L), list.getDate(0));
        assertEquals(1, list.findDateItem(new Date(3000L), 0));
    }

    @Test
    public void onOrBeforeLookupAfterTheLastDateGivesTheLastValue() {
        OrderedDateItemList list = new OrderedDateItemList();
        list.setValueByDate(new Date(1000L), 5.0);
        list.setValueByDate(new Date(2000L), 7.0);
        // 5000 is later than both stored dates, so the lookup falls back to the value set at 2000.
        assertEquals(7.0, list.getValueByDate(new Date(5000L), 1), 0);
    }
}
