package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.allocation.AbstractAllocationGrouper;
import com.pelsavia.guisupport.allocation.BucketRollupHelper;
import com.pelsavia.guisupport.allocation.DatasetConverter;
import com.pelsavia.guisupport.charts.ThresholdDataset;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.pvapplets.common.charts.AbstractChartDataProvider;
import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.AllocationDataTO;
import com.pelsavia.to.allocation.Limit;
import com.pelsavia.to.common.FinancialPeriodTO;
import com.ve.kavachart.chart.Dataset;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

/**
 * Provides the datasets and threshold datasets for the staffing analysis chart.
 *
 */
public class StaffingAnalysisChartDataProvider
            implements AbstractChartDataProvider
{
    protected List<Dataset>          m_datasets;

    // the full list of threshold datasets
    protected List<ThresholdDataset>        m_thresholdDatasets       = new ArrayList<ThresholdDataset>();

    private String                   m_errorMessage;

    // Full Limit Data
    private Collection<Limit>        m_roleLimits; 
    private Collection<Limit>        m_roleAllocationLimits; 

    private DatasetConverter  m_converter;

    private Timescale                m_timescale;


    /**
     * Initializes the state of the provider.
     * 
     * @param dataTO Data transfer object for allocation data.
     * @param grouper Groups allocation data into series.
     * @param psession Session commands.
     * @param preferences Preferences for this table.
     *  
     */
    public void init(        AllocationDataTO dataTO,
                     AbstractAllocationGrouper grouper,
                     PSessionCommands psession,
                     Map<String,String> preferences)
    {
        // Boolean.parseBoolean yields false for a missing preference, so units stay off unless the
        // preference is set to "true".
        boolean showUnits = Boolean.parseBoolean(preferences.get(StaffingAnalysisViewPrefDef.FLD_DisplayUnits)); 

        List<Allocation> dataPoints = grouper.groupAllocations(dataTO.getProjects().values());
                
        // Ensure we have at least a display timescale
        m_timescale = Timescale.getTimescale(preferences.get(StaffingAnalysisViewPrefDef.FLD_Timescale));

        // Add some buffer to the financial periods, then rollup the dates
        FinancialPeriodHelper financialPeriodHelper = new FinancialPeriodHelper(dataTO.getFinancialPeriods());
        // The buffer is added before the helper goes to the rollup and the converter, so both work
        // from the widened period list.
        financialPeriodHelper.addFinancialPeriodBuffer(10);
        
        
        //If the timescale is set to period, some rollups are needed. 
        dataPoints = new BucketRollupHelper().rollupBuckets(dataPoints, m_timescale, financialPeriodHelper);

        m_converter = new DatasetConverter(psession, showUnits, financialPeriodHelper);

        Date startDate = null;
        Date endDate = null;

        try
        {
            // Period timescale spans from the first period's start to the last period's finish;
            // with no periods array both dates stay null.
            if (m_timescale == Timescale.YEAR_PERIOD)
            {
                // In period, use the range of the financial periods.
                FinancialPeriodTO[] periods = dataTO.getFinancialPeriods();
                if (periods != null)
                {
                    int periodCount = periods.length;
                    startDate = periods[0].getStartDate();
                    endDate = periods[periodCount - 1].getFinishDate();
                }
            }
            else
            {
                // Honor the earliest/latest dates we are given
                startDate = dataTO.getEarliestAllocationDate();
                endDate = dataTO.getLatestAllocationDate();
            }
            
            m_datasets = m_converter.getDatasets(dataPoints, m_timescale, startDate, endDate);

            // Each limit collection stays null when its preference is off or the data has no such
            // map, and the converter then receives that null.
            if (Boolean.parseBoolean(preferences.get(StaffingAnalysisViewPrefDef.FLD_ShowLimit)) &&
                dataTO.getRoleLimits() != null)
            {
                m_roleLimits = dataTO.getRoleLimits().values();      
            }

            if (Boolean.parseBoolean(preferences.get(StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit)) &&
                dataTO.getRoleAllocationLimits() != null)
            {
                m_roleAllocationLimits = dataTO.getRoleAllocationLimits().values();
            }

            m_thresholdDatasets = m_converter.getThreshholdDatasets(
                            m_roleLimits, m_roleAllocationLimits, m_timescale, startDate, endDate);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
            // Rethrown unchecked so init needs no throws clause; the error message is then never
            // set.
            throw new RuntimeException(e);
        }
        

        initErrorMessage(psession);
    }

    
    protected void initErrorMessage(PSessionCommands psession)
    {
        // Null or empty datasets give the no-data message. At 100 or more, the datasets and
        // thresholds are both emptied and the dataset-limit message is set.
        if (m_datasets != null && m_datasets.size() != 0)
        {
            if (m_datasets.size() >= 100)
            {
                // We can't display this.
                m_datasets = new ArrayList<>();
                m_thresholdDatasets = new ArrayList<>();
                m_errorMessage = psession.getStringLocalizer().getLocalString("portfolioCharts.label.exceedDatasetLimit");
            }
        }
        else
        {
            m_thresholdDatasets.clear();

            // For now we just punt "no data" for 0.
            m_errorMessage = psession.getStringLocalizer().getLocalString("global.nodata");
        }
        
    }


    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.charts.AbstractChartDataProvider#getUniqueIdentifier()
     * 
     * Returns null, so no caching is used for this provider.
     */
    public String getUniqueIdentifier()
    {
        return null;
    }


    /**
     * Reuses the converter, limits and timescale set by init, so init must run first. The list is
     * refilled in place, so a list already taken from getThreshholdDatasets sees the new
     * thresholds.
     */
    public void shiftThresholds(Date startDate, Date endDate)
        throws PhoenixException
    {
        m_thresholdDatasets.clear();
        m_thresholdDatasets.addAll(m_converter.getThreshholdDatasets(m_roleLimits, m_roleAllocationLimits, m_timescale, startDate, endDate));
    }


    public List<? extends Color> getDatasetColors()
    {
        return new ArrayList<Color>();
    }

    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.charts.AbstractChartDataProvider#getDatasets()
     */
    public Enumeration<Dataset> getDatasets()
    {
        // Returns null rather than an empty enumeration while no datasets are set.
        if (m_datasets != null)
            return Collections.enumeration(m_datasets);
        else
            return null;
    }
    
    
    
    /**
     * Returns the field itself; null before init.
     */
    public List<Dataset> getDatasetsAsList()
    {
        return m_datasets;
    }


    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.charts.AbstractChartDataProvider#getErrorMessage()
     */
    @Override
    public String getErrorMessage()
    {
        return m_errorMessage;
    }


    /**
     * @return the thresholdDatasets
     */
    public List<ThresholdDataset> getThreshholdDatasets()
    {
        return m_thresholdDatasets;
    }
}
