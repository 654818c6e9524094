package com.pelsavia.guisupport.allocation;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.charts.CalendarDatum;
import com.pelsavia.guisupport.charts.ThresholdDataset;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.guisupport.util.TimescaleHelper;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;
import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.Limit;
import com.ve.kavachart.chart.Dataset;
import com.ve.kavachart.chart.Globals;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

/**
 * This class handles conversion of data in an Allocation to 
 * Datasets that can be displayed in a chart. One Dataset is
 * created for every allocation in an Allocation, and limit lines 
 * come out as ThresholdDatasets.
 *
 */
public class DatasetConverter extends AbstractAllocationDataConverter {
  private final boolean showUnits;
  protected FinancialPeriodHelper financialPeriodHelper;
	
  public DatasetConverter(PSessionCommands session, boolean showUnits) {
    super(session);
    this.showUnits = showUnits;
  }
  public DatasetConverter(PSessionCommands session, boolean showUnits, FinancialPeriodHelper fpHelper) {
    this(session, showUnits);
    this.financialPeriodHelper = fpHelper;
  }

    /**
  * Gets the Datasets for all of the 
  * Allocation as well as both
  * of the Limit datasets for the specified timescale and bounded 
  * by the specified startDate and endDate.
   * @param allocation Allocation to get Datasets
   * @param timescale Timescale
   * @param startDate start date
   * @param endDate end date
   * @param limit default Limit
   * @param allocationLimit Limit for the actual Allocation
   */
  public List<Dataset> getAllDatasets(Collection<Allocation> allocation, 
          Timescale timescale, Date startDate, Date endDate, Collection<Limit> limit, Collection<Limit> allocationLimit) throws PhoenixException {
    List<Dataset> datasets = getDatasets(allocation, timescale, startDate, endDate);
    datasets.addAll(getThreshholdDatasets(limit, allocationLimit, timescale, startDate, endDate));
        
        return datasets;
    }
    
    /**
     * Gets a list of Datasets for each data series in 
     * the Allocation for a specific timescale and date 
     * range.
     * 
     * @param allocation Allocation to get Datasets
     * @param timescale Timescale
     * @param startDate start date
     * @param endDate end date
     * 
     * @return list of Datasets for each data series in 
     * the Allocation for a specific timescale and date
     * range
     */
    public List<Dataset> getDatasets(Collection<Allocation> allocation, 
            Timescale timescale, Date startDate, 
            Date endDate) throws  PhoenixException {
        List<Dataset> datasets = new ArrayList<Dataset>();
        DateFormat dateFormat = createDateFormat(timescale);

        List<Calendar> buckets = new ArrayList<Calendar>(getBuckets(allocation,
                timescale, startDate, endDate, this.financialPeriodHelper));
        if (buckets.size() > 0) {
            // Iterate through every allocation in the Allocation
            for (Allocation allocated : allocation) {
                Dataset dataset = new Dataset();
                dataset.setName(allocated.getName() + "\u0001" + allocated.getId());
                
                // Get the data for this Allocation
                populateDataset(buckets, dateFormat, allocated, dataset, timescale);
                datasets.add(dataset);
            }
        }
        
        return datasets;
    }

    public List<ThresholdDataset> getThreshholdDatasets(Collection<Limit> limit, Collection<Limit> allocationLimit,
        Timescale timescale, Date startDate, Date endDate) throws PhoenixException {
        TimescaleHelper helper = TimescaleHelperFactory.getInstance().createTimescaleHelper(timescale);
        List<ThresholdDataset> datasets = new ArrayList<ThresholdDataset>();
        DateFormat dateFormat = createDateFormat(timescale);

        if (limit != null) {
            List<Calendar> buckets = new ArrayList<Calendar>(
                collectBuckets(startDate, endDate, helper));

            if (buckets.size() > 0) {
                Allocation limitAllocation = sumAllocations(buckets, limit);

                ThresholdDataset dataset = new ThresholdDataset();

                populateDataset(buckets, dateFormat, limitAllocation, dataset,
                    timescale);
                dataset.setName(this.sessionCommands.getStringLocalizer().getLocalString(
                        "lbl.resanalysis.limitline"));
                dataset.setInternalName("limitline");
                datasets.add(dataset);
            }
        }

        if (allocationLimit != null) {
            List<Calendar> buckets = new ArrayList<Calendar>(
                collectBuckets(startDate, endDate, helper));

            if (buckets.size() > 0) {
                Allocation allocationLimitAllocation = sumAllocations(buckets,
                    allocationLimit);

                ThresholdDataset dataset = new ThresholdDataset();

                populateDataset(buckets, dateFormat, allocationLimitAllocation,
                    dataset, timescale);
                dataset.setName(this.sessionCommands.getStringLocalizer().getLocalString(
                        "lbl.resanalysis.planninglimitline"));
                dataset.setInternalName("planninglimitline");
                datasets.add(dataset);
            }
        }

        return datasets;
    }
    
    private void populateDataset(List<Calendar> buckets, DateFormat dateFormat,
        Allocation allocated, Dataset dataset, Timescale timescale)
        throws NumberFormatException, PhoenixException {
        //Fill in data to 0 if there is no data in Allocation

        // Get the data for this Allocation
        SortedSet<Date> allocatedDates = allocated.getAllocationDates();
        Iterator<Date> allocIterator = allocatedDates.iterator();
        int bucketIndex = 0;

        if (allocatedDates.size() > 0) {

            // create the datums
            Date firstBucketDate = buckets.get(bucketIndex).getTime();
            Date allocDate = allocIterator.next();

            while (firstBucketDate.after(allocDate) && allocIterator.hasNext()) {
                allocDate = allocIterator.next();
            }
            if (firstBucketDate.after(allocDate)) {
                allocDate = null;
            }

            for (; (bucketIndex < buckets.size() - 1) && (allocDate != null);
                    bucketIndex++) {
                double y = 0;
                if (buckets.get(bucketIndex + 1).getTime().after(allocDate)) {
                    y = allocated.getAllocation(allocDate);
                    allocDate = (allocIterator.hasNext()) ? allocIterator.next()
                                                          : null;
                }

                if (this.showUnits && !Double.isNaN(y)) {
                    // Round the value to two decimals
                    Formatter formatter = this.sessionCommands.getFormatter();
                    y = formatter.stringToFormattedDouble(formatter.formatDoubleToString(
                                y, 2, null, false,
                                1)).doubleValue();
                }

                dataset.addDatum(createDatum(bucketIndex, y,
                        dataset.getGlobals(),
                        buckets.get(bucketIndex), dateFormat, timescale));
            }
        }

        // fill in 0s from last data point to buckets.size-2
        for (; bucketIndex < (buckets.size() - 1); bucketIndex++) {
            dataset.addDatum(createDatum(bucketIndex, 0.0, dataset.getGlobals(),
                    buckets.get(bucketIndex), dateFormat, timescale));
        }
    }
    protected CalendarDatum createDatum(double x, double y, Globals g, Calendar calendar,
      DateFormat dateFormat, Timescale timescale){
    if (Timescale.YEAR_PERIOD == timescale)
      return new CalendarDatum(x, y, g, calendar, financialPeriodHelper.getFinancialPeriodLabel(calendar.getTime()));
  return new CalendarDatum(x, y, g, calendar, dateFormat);
    }
}
