/*
 * Data provider for the availability chart. init groups the project allocations, rolls them into
 * timescale buckets over buffered financial periods and builds a converter from them. It then
 * loads the first datasets from the earliest to the latest allocation date. Later ranges come from
 * moveToDataPoints, which asks the same converter again. This provider supplies no threshold
 * datasets.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.allocation.AbstractAllocationGrouper;
import com.pelsavia.guisupport.allocation.AvailabilityChartDatasetConverter;
import com.pelsavia.guisupport.allocation.BucketRollupHelper;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.AllocationDataTO;
import com.pelsavia.to.allocation.Limit;
import com.ve.kavachart.chart.Dataset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StaffingAnalysisAvailabilityChartDataProvider extends StaffingAnalysisChartDataProvider
{
    /**
     * Created in init, so moveToDataPoints works only after init has run.
     */
    private AvailabilityChartDatasetConverter m_converter;
    
    public void init( AllocationDataTO dataTO,
                                   AbstractAllocationGrouper grouper,
                                   PSessionCommands psession,
                                   Map<String, String> preferences )
    {
        // The timescale comes from the view preferences and sets the bucket size for both the
        // rollup and the converter.
        Timescale timescale =
            Timescale.getTimescale( preferences.get( StaffingAnalysisViewPrefDef.FLD_Timescale ) );
        
        FinancialPeriodHelper financialPeriodHelper = 
            new FinancialPeriodHelper(dataTO.getFinancialPeriods());
        financialPeriodHelper.addFinancialPeriodBuffer(10);
        
        Collection<Allocation> dataPoints =
            new BucketRollupHelper().rollupBuckets(grouper.groupAllocations(dataTO.getProjects().values()), 
                    timescale,
            		financialPeriodHelper);
        Map<String, Limit> roleLimits = dataTO.getRoleLimits();
        
        m_converter = new AvailabilityChartDatasetConverter( psession, timescale, dataPoints, roleLimits, financialPeriodHelper);

        // A PhoenixException here becomes an unchecked RuntimeException, so init fails outright
        // instead of leaving m_datasets unset.
        try
		{
			Date startDate = dataTO.getEarliestAllocationDate();
			Date endDate = dataTO.getLatestAllocationDate();
			m_datasets = m_converter.getDatasets( startDate, endDate );
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}

        // An empty threshold list means this chart draws no threshold lines and adds no threshold
        // legend rows.
        m_thresholdDatasets = new ArrayList<>();
        
        // Called after the datasets are loaded.
        initErrorMessage(psession);
    }

    /**
     * Builds new datasets for the given range each time, without changing m_datasets.
     */
    public List<Dataset> moveToDataPoints( Date startDate, Date endDate ) throws PhoenixException
    {
        return m_converter.getDatasets( startDate, endDate );
    }
}
