package com.pelsavia.guisupport.allocation;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.charts.CalendarDatum;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.guisupport.util.TimescaleHelper;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;
import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.Limit;
import com.ve.kavachart.chart.Dataset;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AvailabilityChartDatasetConverter extends DatasetConverter
{
    private Timescale timescale;
    private Collection<Allocation> dataPoints;
    private Map<String, Limit> roleLimits;

    public AvailabilityChartDatasetConverter(PSessionCommands psession,
            Timescale timescale, Collection<Allocation> dataPoints,
            Map<String, Limit> roleLimits, FinancialPeriodHelper helper)
    {
        super(psession, true, null);
        this.timescale = timescale;
        this.dataPoints = dataPoints;
        this.roleLimits = roleLimits;
        this.financialPeriodHelper = helper;
    }

    public List<Dataset> getDatasets(Date startDate, Date endDate)
            throws PhoenixException
    {
        TimescaleHelper helper = TimescaleHelperFactory.getInstance()
                .createTimescaleHelper(timescale);
        List<Calendar> buckets = new ArrayList<Calendar>(collectBuckets(
                startDate, endDate, helper));

        Collection<Allocation> allocation = calculateNetAvailability(buckets);

        List<Dataset> datasets = new ArrayList<Dataset>();

        // Fill datasets
        DateFormat dateFormat = createDateFormat(timescale);

        if (buckets.size() > 0)
        {

            for (Allocation allocated : allocation)
            {
                // Get the limits for all buckets within the time range
                Limit roleLimit = roleLimits.get(allocated.getId());
                Dataset dataset = new Dataset();
                fillDataset(buckets, dateFormat, allocated, roleLimit, dataset);
                datasets.add(dataset);
            }

        }
        return datasets;
    }

    private void fillDataset(List<Calendar> buckets, DateFormat dateFormat,
            Allocation allocated, Limit roleLimit, Dataset dataset)
    {
        dataset.setName(allocated.getName() + "\u0001" + allocated.getId());
        SortedSet<Date> allocatedDates = allocated.getAllocationDates();

        Iterator<Date> allocIterator = allocatedDates.iterator();
        int bucketIndex = 0;

        // Fill the bars with data
        if (allocatedDates.size() > 0)
        {
            Date firstBucketDate = buckets.get(bucketIndex).getTime();
            Date allocDate = allocIterator.next();

            while (firstBucketDate.after(allocDate))
            {
                allocDate = allocIterator.next();
            }

            while ((bucketIndex < (buckets.size() - 1)) && (allocDate != null))
            {
                double y = 0.0d;

                if (buckets.get(bucketIndex + 1).getTime().after(allocDate))
                {
                    y = allocated.getAllocation(allocDate);
                    allocDate = allocIterator.hasNext() ? allocIterator.next()
                            : null;
                }
                CalendarDatum availDatum = createDatum(bucketIndex, y, dataset
                        .getGlobals(), buckets.get(bucketIndex), dateFormat,
                        this.timescale);

                double limitAmount = 0.0d;
                if (roleLimit != null)
                {
                    limitAmount = roleLimit.getLimitForDate(buckets.get(
                            bucketIndex).getTime());
                }
                availDatum.setY2(limitAmount);

                dataset.addDatum(availDatum);
                bucketIndex++;
            }
        }
        while (bucketIndex < (buckets.size() - 1))
        {

            dataset.addDatum(createDatum(bucketIndex, 0.0d, dataset.getGlobals(),
                    buckets.get(bucketIndex), dateFormat, this.timescale));
            bucketIndex += 1;
        }
    }

    protected Collection<Allocation> calculateNetAvailability(
            Collection<Calendar> dates)
    {
        List<Allocation> netAvail = new ArrayList<Allocation>();
        for (Allocation alloc : dataPoints)
        {
            Limit limit = roleLimits.get(alloc.getId());

            Allocation availability = new Allocation(alloc.getId(), alloc
                    .getName());

            for (Calendar cal : dates)
            {
                Date date = cal.getTime();

                // Fix limit to default if there is none
                double limitAmount = 0.0d;
                if (limit != null)
                {
                    limitAmount = limit.getLimitForDate(date);
                }
                availability.addAllocation(date, limitAmount
                        - alloc.getAllocation(date));
            }
            netAvail.add(availability);
        }
        return netAvail;
    }
}
