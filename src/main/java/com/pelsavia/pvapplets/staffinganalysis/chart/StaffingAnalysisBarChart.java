/*
 * Bar chart for staffing analysis that draws threshold lines as steps across the bars. init loads
 * the properties, lets the overridable initDataProvider set up the provider, sets the legend title
 * and then calls the base init. Subclasses can replace the provider through that hook. Scrolling
 * shifts the dataset offset, reloads thresholds and sets the vertical bounds once. Paint
 * recomputes the Y scale and sets the plot's right edge before drawing.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.allocation.AbstractAllocationGrouper;
import com.pelsavia.guisupport.charts.ChartSupport;
import com.pelsavia.pvapplets.common.charts.AbstractBarChart;
import com.pelsavia.pvapplets.staffinganalysis.SyncScrollUtil;
import com.pelsavia.to.allocation.AllocationDataTO;
import com.ve.kavachart.chart.Dataset;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class StaffingAnalysisBarChart extends AbstractBarChart implements StaffingAnalysisChart
{
    private static final long serialVersionUID = -5586252880461835799L;
    
    /**
     * Protected so that subclasses can pass the session to their own providers.
     */
    protected PSessionCommands m_psession;
    private boolean          m_verticalBoundsInit = true;

    public StaffingAnalysisBarChart( PSessionCommands psession )
    {
        m_psession = psession;
    }
    
    public void init( AllocationDataTO dataTO,
				    AbstractAllocationGrouper grouper,
				    HashMap<String, String> preferences,
				    HashMap<String, String> colorMap)
    {
        ChartSupport.setMaxDatasets();

        m_colorMap = colorMap;
        // load the chart properties
        m_properties = loadProperties( getParameter("properties") );

        // Must run after m_properties is set and before super.init, which needs the provider.
        initDataProvider( dataTO, grouper, preferences );
        
        m_legendTitleBarString = m_psession.getStringLocalizer().getLocalString("ttl.legend");
        
        super.init();
    }
    
    protected void initDataProvider( AllocationDataTO dataTO,
											        AbstractAllocationGrouper grouper,
											        HashMap<String, String> preferences )
    {
    	m_provider = new StaffingAnalysisChartDataProvider();
        ((StaffingAnalysisChartDataProvider)m_provider).init(dataTO, grouper, m_psession, preferences);
        setDataProvider(m_provider);
    }
    
    public void getMyOptions()
    {
		assignColors();
		
        loadDatasets();
        setDatasetTypes();
        
        chart.getYAxis().setAutoScale(false);
		StaffingAnalysisChartOptions staffAnalysisoptions = new StaffingAnalysisChartOptions(m_psession, chart);
		dwellYLabelFormat = staffAnalysisoptions.getDwellYLabelFormat();
        
        setLayout(new BorderLayout());
        
        super.getMyOptions();
    }
    
    public Component getFloatingLegend()
    {
        // The legend list is the datasets followed by the threshold datasets, but only the first
        // m_datasetCount entries become rows.
        List<Dataset> dsAndThresholdList = new ArrayList<Dataset>(Arrays.asList( m_datasets ));
        dsAndThresholdList.addAll( m_thresholdDatasets ); 
        return new FloatingLegendPanel( dsAndThresholdList, m_hasThresholds, m_legendTitleBarString, m_datasetCount );
    }
    
    public void paint( Graphics g )
    {
        String errorMsg = m_provider.getErrorMessage();
        if (errorMsg != null && errorMsg.length() > 0)
        {
            ChartSupport.paintMessage(this, g, errorMsg);
            return;
        }

        m_offset = 0;
        
        chart.getYAxis().scale();
        
        SyncScrollUtil scrollUtil = SyncScrollUtil.getInstance();
        // A positive financial-period boundary from the shared scroll utility moves the plot
        // area's right edge, so this chart lines up with the others.
        if ( scrollUtil.getFinancialPeriodRightBoundary() > 0.0 )
		{
        	chart.getPlotarea().setUrX( scrollUtil.getFinancialPeriodRightBoundary() );
		}
        
        // The vertical bounds are set up again whenever the Y axis start or end is still NaN.
        if ( Double.isNaN( chart.getYAxis().getAxisStart() ) || Double.isNaN( chart.getYAxis().getAxisEnd() ) )
		{
			initVerticalBounds();
		}
        
        super.paint(g);
    }
    
    public void shiftVisibleDatasets( Timescale timescale,
                                      Calendar startDate,
                                      Calendar endDate )
    {
        if ( m_datasetCount > 0 )
        {
            SyncScrollUtil scrollUtil = SyncScrollUtil.getInstance();
        	scrollUtil.expandDatums( timescale, startDate, endDate, m_datasets );
    		// Unlike the area chart, the visible count equals the full number of buckets.
    		m_visibleItemCount = scrollUtil.getNumberOfBuckets( timescale, startDate, endDate );
            
    		shiftDatasets( scrollUtil.getOffset( timescale, startDate, m_datasets ) );
            
            try
			{
				((StaffingAnalysisChartDataProvider) m_provider).shiftThresholds( startDate.getTime(), endDate.getTime() );
			}
			catch ( PhoenixException e )
			{
				e.printStackTrace();
				synchronized (m_thresholdDatasets) {
					m_thresholdDatasets.clear();
				}
			}
            
            if ( m_verticalBoundsInit )
			{
				initVerticalBounds();
				m_verticalBoundsInit = false;
			}
            
            repaint();
        }
    }
    
    protected void drawThresholdLines( Graphics2D g2, double[] thresholds )
    {
    	if ( thresholds.length == 0 )
    		return;
    	
    	createDataTransform();
    	
    	// A single value gives nothing to draw, because drawing starts at index 1. With 3 values
    	// the line starts at the left boundary at the height of t1, runs to the middle of bar 0,
    	// steps to t2, runs to the middle of bar 1, and then extends to the right boundary.
    	if ( thresholds.length > 1 )
        {
    		Point dataPoint = getDataPoint( 0, thresholds[1] );
    		Point fromPoint = new Point( m_leftBoundary, dataPoint.y );
    		// Half the width of one label slot, using integer division. For example, a width of
    		// 600 with 12 labels gives 25.
    		int halfDistance = chart.getWidth() / chart.getXAxis().getNumLabels() / 2;
    		
    		// draw the threshold as steps: vertical to the new level, then across the bar
    		for ( int i = 1; i < thresholds.length; i++ )
    		{
    			dataPoint = getDataPoint( i - 1, thresholds[i] );
    			// drawTheLine returns the point where the next segment starts, so the vertical and
    			// horizontal pieces chain into one connected line.
    			fromPoint = drawTheLine( g2, fromPoint.x, fromPoint.y, fromPoint.x, dataPoint.y );
    			fromPoint = drawTheLine( g2, fromPoint.x, fromPoint.y, dataPoint.x + halfDistance, dataPoint.y );
    		}
    		
    		dataPoint = new Point( m_rightBoundary, dataPoint.y );
    		drawTheLine( g2, fromPoint.x, fromPoint.y, dataPoint.x, dataPoint.y );
        }
    }

    public int getLeftBoundary()
	{
		// plotAreaLeft is read as a fraction of the component width. For example, 0.15 on a
		// 1000-pixel chart gives 150.
		double plotAreaLeft = Double.parseDouble( m_properties.getProperty( "plotAreaLeft" ) );
		return (int) ( getWidth() * plotAreaLeft );
	}
	
	public int getRightBoundary()
	{
		return ChartSupport.getRightBoundary( chart );
	}
}
