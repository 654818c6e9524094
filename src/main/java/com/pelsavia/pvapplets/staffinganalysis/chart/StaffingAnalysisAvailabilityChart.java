/*
 * Bar chart variant whose data comes from an availability provider. Scrolling asks the provider
 * for fresh datasets over the new date range and does not shift the existing data.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.allocation.AbstractAllocationGrouper;
import com.pelsavia.pvapplets.staffinganalysis.SyncScrollUtil;
import com.pelsavia.to.allocation.AllocationDataTO;
import com.ve.kavachart.chart.Dataset;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class StaffingAnalysisAvailabilityChart extends StaffingAnalysisBarChart 
{
    private static final long serialVersionUID = 4992851017891151420L;

    public StaffingAnalysisAvailabilityChart( PSessionCommands psession )
    {
        super( psession );
    }
    
    /**
     * Overrides the base hook called from init, so this chart gets the availability provider.
     */
    protected void initDataProvider( AllocationDataTO dataTO,
        AbstractAllocationGrouper grouper, HashMap<String, String> preferences)
    {
        m_provider = new StaffingAnalysisAvailabilityChartDataProvider();
        ((StaffingAnalysisAvailabilityChartDataProvider)m_provider).init(dataTO, grouper, m_psession, preferences);
        setDataProvider(m_provider);
    }
    
    public void shiftVisibleDatasets( Timescale timescale,
            Calendar startDate,
            Calendar endDate )
	{
        try
        {
            final List<Dataset> newDatasets = ((StaffingAnalysisAvailabilityChartDataProvider)m_provider).
            moveToDataPoints(startDate.getTime(), endDate.getTime());

	        // Cut out the first point from each dataset so that no hidden
	        // extra data point is shown just after the left-most one.
	        for ( int i = 0; i < m_datasets.length; i++ )
	        {
	            Vector<?> datasets = newDatasets.get( i ).getData();
	            datasets.remove( 0 );
	            
	            m_datasets[i].setData( datasets );
	        }
        }
        catch (PhoenixException e)
        {
            // If the provider fails, the datasets keep their previous data, but the visible count
            // and repaint below still run.
            e.printStackTrace();
        }
        m_visibleItemCount = SyncScrollUtil.getInstance().getNumberOfBuckets(timescale, startDate, endDate);

        // The offset is zero because the provider has already returned data that starts at the new
        // start date.
        shiftDatasets( 0 );
        repaint();
	}
}
