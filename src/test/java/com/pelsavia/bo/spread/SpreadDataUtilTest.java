/*
 * Feeds four dated cost rows through the spread rollup and checks the rows it returns. Each
 * returned row is printed as its start date, bucket length and cost.
 */
package com.pelsavia.bo.spread;

import static org.junit.Assert.*;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SpreadDataUtilTest {
    @Test
    public void detailRowsRollUpIntoMonthQuarterAndYearRows() {
        List<double[]> rows = new ArrayList<double[]>();
        String[] dates = {"2004-01-05", "2004-01-20", "2004-02-03", "2004-04-10"};
        for (int i = 0; i < dates.length; i++)
            rows.add(new double[] {SpreadDates.toDouble(Date.valueOf(dates[i])), 0, i + 1});
        SpreadResultSet in = new SpreadResultSet(Arrays.asList("Date", "Bucket", "Cost"), rows);

        List<String> out = new ArrayList<String>();
        for (double[] r : ((SpreadResultSet) SpreadDataUtil.rollupSpread(in)).getRows())
            out.add(SpreadDates.toDate(r[0]) + " " + r[1] + " " + r[2]);
        // Each rolled-up row carries the cost of the latest detail row in its span, not a sum:
        // January's rows cost 1 and 2, and its month row shows 2.0. Lengths 30, 90 and 365 mark
        // month, quarter and year rows. A quarter row follows its months, and the year row comes
        // last.
        assertEquals(Arrays.asList("2004-01-01 30.0 2.0", "2004-02-01 30.0 3.0", "2004-01-01 90.0 3.0",
            "2004-04-01 30.0 4.0", "2004-04-01 90.0 4.0", "2004-01-01 365.0 4.0"), out);
    }
}
