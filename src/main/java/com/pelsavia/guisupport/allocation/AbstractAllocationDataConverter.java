package com.pelsavia.guisupport.allocation;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.guisupport.util.TimescaleHelper;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;
import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.Limit;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Base for converters that turn allocations into time buckets; the session supplies locale, date
 * format string and localizer.
 */
public abstract class AbstractAllocationDataConverter
{
    protected PSessionCommands sessionCommands;

    public AbstractAllocationDataConverter(PSessionCommands psession)
    {
        this.sessionCommands = psession;
    }

    protected DateFormat createDateFormat(Timescale timescale)
            throws PhoenixException
    {
        // Helper built without a financial period helper, so financial-period timescales may not
        // format here.
        TimescaleHelper tsHelper = TimescaleHelperFactory.getInstance()
                .createTimescaleHelper(timescale);
        DateFormat dateFormat = tsHelper.getDateFormat(sessionCommands
                .getStringLocalizer().getLocale(), sessionCommands
                .getFormatter().getDateFormatString());

        return dateFormat;
    }

    /**
     * Returns a list of the Calendar buckets starting on "startDate" and ending
     * on "endDate".
     */
    protected SortedSet<Calendar> getBuckets(Collection<Allocation> allocation,
            Timescale timescale, Date startDate, Date endDate,
            FinancialPeriodHelper financialPeriodHelper)
    {
        TimescaleHelper helper = TimescaleHelperFactory.getInstance()
                .createTimescaleHelper(financialPeriodHelper, timescale);

        // A missing bound on either side makes the whole range come from the allocation dates,
        // discarding the other bound too.
        if (startDate == null || endDate == null)
        {
            // Get date range from allocation list.
            TreeSet<Date> dates = new TreeSet<Date>();
            for (Allocation alloc : allocation)
            {
                dates.addAll(alloc.getAllocationDates());
            }
            // With no allocation dates the bounds stay null and collectBuckets returns an empty
            // set.
            if (dates.size() > 0)
            {
                startDate = dates.first();
                endDate = dates.last();
            }
        }

        return collectBuckets(startDate, endDate, helper);
    }

    protected SortedSet<Calendar> collectBuckets(Date startDate, Date endDate,
            TimescaleHelper helper)
    {
        SortedSet<Calendar> buckets;

        if (startDate != null && endDate != null)
        {
            GregorianCalendar start = new GregorianCalendar();
            start.setTime(startDate);
            GregorianCalendar end = new GregorianCalendar();
            end.setTime(endDate);

            buckets = helper.getBucketsInRange(start, end);

            // Make sure top bucket is included.
            if (!buckets.isEmpty())
            {
                // Adds the start of the period after the last bucket so each bucket has a closing
                // boundary; consumers read bucket i as running up to bucket i+1.
                buckets.add(helper.rollToBeginningOfNextPeriod(buckets.last()));
            }
        }
        else
        {
            // Either bound null gives an empty set, never null.
            buckets = new TreeSet<Calendar>();
        }
        return buckets;
    }

    //
    // This method returns the sum of all the limits in form of allocation
    // instance between buckets. This instance can then be used to compute the
    // net availability with another allocation. The limit instance is the
    // max of allocation that can be spread.
    //
    public Allocation sumAllocations(Collection<Calendar> buckets,
            Collection<Limit> limits)
    {
        // Amounts from every limit add into the same bucket date, so two limits of 5 and 3 give 8
        // for that bucket.
        Allocation allocation = new Allocation();

        // For each limit record, apply the limit to all buckets.
        for (Limit limit : limits)
        {
            for (Calendar bucket : buckets)
            {
                allocation.addAllocation(bucket.getTime(), limit
                        .getLimitForDate(bucket.getTime()));
            }
        }
        return allocation;
    }

}
