package com.pelsavia.guisupport.allocation;

import static org.junit.Assert.assertEquals;

import com.pelsavia.enm.Timescale;
import com.pelsavia.to.allocation.Allocation;

import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SpreadsheetDataConverterTest
{
    @Test
    public void datesBeforeFirstBucketAreSkipped()
    {
        Allocation alloc = new Allocation();
        // Both amounts fall on 1 and 2 January, before the 1 to 3 February range, because months
        // count from 0.
        alloc.addAllocation(new GregorianCalendar(2020, 0, 1).getTime(), 3.0);
        alloc.addAllocation(new GregorianCalendar(2020, 0, 2).getTime(), 5.0);

        Date start = new GregorianCalendar(2020, 1, 1).getTime();
        Date finish = new GregorianCalendar(2020, 1, 3).getTime();
        List<Map<Date, Double>> rows = new SpreadsheetDataConverter(null).getSpreadsheetData(
            Collections.singletonList(alloc), Timescale.WEEK_DAY, start, finish, null);

        // One allocation gives one row, and it sums to zero because no amount falls inside the
        // range.
        assertEquals(1, rows.size());
        double total = 0.0;
        for (Double amount : rows.get(0).values())
        {
            total += amount;
        }
        assertEquals(0.0, total, 0.0);
    }
}
