package com.pelsavia.guisupport.allocation;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.guisupport.util.TimescaleHelper;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;
import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.Limit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Converts allocation data (<code>Allocation</code> objects) to a
 * tabular format meant for transfer to spreadsheets.
 */
public class SpreadsheetDataConverter
    extends AbstractAllocationDataConverter
{
    public SpreadsheetDataConverter(
        PSessionCommands psession)
    {
        super(psession);
    }

    /**
     * Returns allocation data in tabular form: a row for each allocation,
     * with time buckets filled in based on timescale.
     *
     * @param allocationData Collection of <code>Allocation Objects</code>
     * @param timescale <code>Timescale</code> to use for time buckets
     * @param timescaleStart start of first bucket
     * @param timescaleFinish end of last bucket
     * @param helper <code>FinancialPeriod</code> helper
     *
     * @return List of Maps, bucket date->allocation amount.
     *
     */
    public List<Map<Date, Double>> getSpreadsheetData(
        Collection<Allocation> allocationData,
        Timescale timescale,
        Date timescaleStart,
        Date timescaleFinish,
        FinancialPeriodHelper helper)
    {

        List<Map<Date, Double>> spreadsheetData =
            new ArrayList<Map<Date, Double>>();

        List<Calendar> buckets =
            new ArrayList<Calendar>(
                getBuckets(allocationData, timescale,
                timescaleStart, timescaleFinish, helper));

        // When no buckets are produced the result is an empty list, not a list of empty rows, so
        // row count no longer matches the allocation count.
        if(buckets.size() > 0)
        {
            for(Allocation allocation : allocationData)
            {
                // Rows are added in the iteration order of allocationData, so the caller must keep
                // that order to match rows to allocations.
                spreadsheetData.add(bucketAllocation(buckets, allocation));
            }
        }

        return spreadsheetData;

    }

    /**
     * Bucket a single allocation by timescale.
     */
    private Map<Date, Double>
    bucketAllocation(List<Calendar> buckets, Allocation alloc)
    {
        Map<Date, Double> allocationDataPoints = new HashMap<Date, Double>();
        SortedSet<Date> dates = alloc.getAllocationDates();

        // An allocation with no dates yields an empty map rather than a row of zeros.
        if(dates.size() > 0)
        {
            Iterator<Date> allocIterator = dates.iterator();

            /*
             * Skip allocation dates that lie before the first bucket.
             */
            int bucketCount = 0;
            // Assumes at least one bucket; with an empty list this throws
            // IndexOutOfBoundsException, which getSpreadsheetData avoids by checking the size
            // first.
            Date bucketDate = buckets.get(bucketCount).getTime();
            Date allocDate = allocIterator.next();
            // Advances past dates earlier than the first bucket start; if every date is earlier,
            // allocDate is set to null so nothing is bucketed.
            for(;
                (bucketDate.after(allocDate) &&
                    allocIterator.hasNext());
                allocDate = allocIterator.next())
            {
                // short ckt
            }
            if(bucketDate.after(allocDate))
            {
                allocDate = null;
            }

            // The last bucket serves only as the end boundary of the one before it, so it never
            // gets its own entry.
            for(;
                (bucketCount < buckets.size()-1)
                    && (allocDate != null);
                bucketCount++)
            {
                double amount = 0.0;
                // A bucket spans from its own time up to the next bucket's time; at most one
                // allocation date is consumed per bucket, so a second date in the same bucket
                // shifts into the next bucket.
                if(buckets.get(bucketCount+1).getTime()
                    .after(allocDate))
                {
                    amount = alloc.getAllocation(allocDate);
                    allocDate =
                        (allocIterator.hasNext() ?
                            allocIterator.next() :
                            null);
                }

                // Buckets with no matching date get 0.0; once dates run out, the loop stops and
                // later buckets get no entry at all.
                allocationDataPoints.put(
                    buckets.get(bucketCount).getTime(), amount);
            }

        }
        return allocationDataPoints;
    }

    /**
     * Returns limit data in tabular form: a row for the limit datum value.
     * Fills time buckets based on timescale.
     *
     * @param limitData Collection of <code>Limit Objects</code>
     * @param timescale <code>Timescale</code> to use for time buckets
     * @param timescaleStart start of first bucket
     * @param timescaleFinish end of last bucket
     * @param helper <code>FinancialPeriod</code> helper
     *
     * @return Map of M[bucket date]->[limit value]
     */
    public Map<Date, Double> getLimitData(
        Collection<Limit> limitData,
        Timescale timescale,
        Date timescaleStart,
        Date timescaleFinish,
        FinancialPeriodHelper helper)
    {
        TimescaleHelper timescaleHelper =
            TimescaleHelperFactory.getInstance().createTimescaleHelper(
                helper, timescale);

        List<Calendar> buckets =
            new ArrayList<Calendar>(
                collectBuckets(timescaleStart, timescaleFinish,
                    timescaleHelper));

        /*
         * Sum limit values in each bucket.
         */
        Allocation limitAlloc = sumAllocations(buckets, limitData);

        /*
         * Now assign discreet limit values to each bucket.
         */
        Map<Date, Double> limitBuckets =
            bucketAllocation(buckets, limitAlloc);

        return limitBuckets;
    }

}
