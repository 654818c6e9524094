/*
 * Re-bins allocations onto timescale buckets, moving every amount to the start date of the bucket
 * that holds its date. One bucket set is computed for the whole collection, so all rolled-up
 * allocations share the same bucket dates. Each allocation is then walked in a single forward pass
 * over its sorted dates and the sorted buckets.
 */
package com.pelsavia.guisupport.allocation;

import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.guisupport.util.TimescaleHelper;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;
import com.pelsavia.to.allocation.Allocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class BucketRollupHelper
{
    public List<Allocation> rollupBuckets(Collection<Allocation> allocation, Timescale timescale,
            FinancialPeriodHelper helper) 
    {
        List<Allocation> rollupAllocation = new ArrayList<Allocation>();
        
        SortedSet<Calendar> buckets = computeBuckets(allocation, timescale, helper);
        for(Allocation alloc : allocation) 
        {
            rollupAllocation.add(rollupAllocation(alloc, buckets));
        }
        
        return rollupAllocation;
    }
    
    private Allocation rollupAllocation(Allocation alloc, SortedSet<Calendar> buckets) 
    {
        Allocation rolledUp = new Allocation(alloc.getId(), alloc.getName());
        
        SortedSet<Date> allocationDates = alloc.getAllocationDates();
        // An allocation with no dates returns an empty copy at once, before the bucket iterator is
        // touched.
        if(allocationDates.isEmpty())
        {
            return rolledUp;
        }
        
        Iterator<Calendar> bucketIterator = buckets.iterator();
        // Needs at least one bucket when dates exist, because next() on an empty set throws
        // NoSuchElementException.
        Calendar currentBucket = bucketIterator.next();
        Calendar nextBucket = null;
        if(bucketIterator.hasNext()) 
        {
            nextBucket = bucketIterator.next();
        }
        
        for(Date date : allocationDates) 
        {
            // Advances while the date has reached the next bucket's start, so each date lands in
            // the last bucket starting on or before it. Dates before the first bucket stay in the
            // first one, and dates past the last start go to the last one. With buckets Jan 1, Feb
            // 1 and Mar 1, Feb 15 maps to Feb 1 and Mar 20 maps to Mar 1.
            while(nextBucket != null && !date.before(nextBucket.getTime())) 
            {
                currentBucket = nextBucket;
                nextBucket = null;
                if(bucketIterator.hasNext()) 
                {
                    nextBucket = bucketIterator.next();
                }
                
            }
            rolledUp.addAllocation(currentBucket.getTime(), alloc.getAllocation(date));
        }
        
        return rolledUp;
    }
    
    
    private SortedSet<Calendar> computeBuckets(Collection<Allocation> allocation,
            Timescale timescale, FinancialPeriodHelper helper) {
        TimescaleHelper timescaleHelper;

        TreeSet<Date> dates = new TreeSet<Date>();
        for (Allocation alloc : allocation)
        {
            if(!alloc.getAllocationDates().isEmpty()) 
            {
                dates.add(alloc.getEarliestAllocationDate());
                dates.add(alloc.getLatestAllocationDate());
            }
        }

        if(dates.isEmpty())
        {
            return new TreeSet<Calendar>();
        }

        GregorianCalendar start = new GregorianCalendar();
        GregorianCalendar end = new GregorianCalendar();
       
        // For the year-period timescale the range ignores allocation dates and spans the financial
        // periods between the buffer periods at both ends. For example, with 10 periods and a
        // buffer of 1, it runs from the start of period index 1 to the finish of period index 8.
        if (Timescale.YEAR_PERIOD == timescale)
        {
            start.setTime(helper.getFinancialPeriod(helper.getBufferCount())
                    .getStartDate());
            end.setTime(helper.getFinancialPeriod(helper.getFinancialPeriodCount() - 1
                    - helper.getBufferCount()).getFinishDate());
        }
        else
        {
            start.setTime(dates.first());
            end.setTime(dates.last());
        }
        
        timescaleHelper = TimescaleHelperFactory.getInstance()
                .createTimescaleHelper(helper, timescale);

        return timescaleHelper.getBucketsInRange(start, end);
    }
}
