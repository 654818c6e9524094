package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.allocation.AbstractAllocationGrouper;
import com.pelsavia.guisupport.charts.ChartSupport;
import com.pelsavia.pvapplets.common.charts.AbstractAreaChart;
import com.pelsavia.pvapplets.staffinganalysis.SyncScrollUtil;
import com.pelsavia.to.allocation.AllocationDataTO;
import com.ve.kavachart.chart.AreaChart;
import com.ve.kavachart.chart.AxisInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Calendar;
import java.util.HashMap;

public class StaffingAnalysisAreaChart extends AbstractAreaChart implements StaffingAnalysisChart
{
    private static final long serialVersionUID = -6100059637414370307L;
    
    private PSessionCommands m_psession;
    /**
     * Makes sure initVerticalBounds runs only on the first shift that has datasets, so later
     * scrolls keep the same Y range.
     */
    private boolean          m_verticalBoundsInit = true;
    
    public StaffingAnalysisAreaChart( PSessionCommands psession )
    {
        m_psession = psession;
    }
    
    public void init(AllocationDataTO dataTO,
					AbstractAllocationGrouper grouper,
					HashMap<String, String> preferences,
					HashMap<String, String> colorMap)
    {
        // The color map and the properties have to be set before the provider and super.init,
        // because the base initialization and getMyOptions read them.
        ChartSupport.setMaxDatasets();

        m_colorMap = colorMap;
        // load the chart properties
        m_properties = loadProperties( getParameter( "properties" ) );

        // The provider is created and filled before setDataProvider so the chart receives a ready
        // provider.
        m_provider = new StaffingAnalysisChartDataProvider();
        ( (StaffingAnalysisChartDataProvider)m_provider ).init( dataTO,
                                                           grouper,
                                                           m_psession,
                                                           preferences );

        setDataProvider( m_provider );
        
        // make sure the legend is off, because we are going to build a new one
        m_properties.setProperty("legendOff", "true");
        
        m_legendTitleBarString = m_psession.getStringLocalizer().getLocalString( "ttl.legend" );
        
        super.init();
    }
    
	public void getMyOptions()
	{
	    // Colors are assigned to the chart's datasets before loadDatasets, using the pColorPalette
	    // parameter and the color map from init.
	    ChartSupport.assignDatasetColors( chart.getDatasets(),
										getParameter( "pColorPalette" ),
										false,
										m_colorMap,
										chart.getNumDatasets() );
	
	    loadDatasets();
	    
	    chart.getXAxis().setAutoScale( false );
	
		AreaChart areaChart = ((AreaChart) chart);
		AxisInterface xAxis = areaChart.getXAxis();
		// With autoscale off, X starts at 0 and steps by 1, so each data index maps to one tick.
		xAxis.setAxisStart(0);
		xAxis.setAxisStepSize(1);
		
		// Hide the minimum tick of the X axis.
		xAxis.setMinTickVis(false);
		
		StaffingAnalysisChartOptions staffAnalysisoptions = new StaffingAnalysisChartOptions( m_psession, areaChart );
	    dwellYLabelFormat = staffAnalysisoptions.getDwellYLabelFormat();
	
	    areaChart.getYAxis().setBarScaling( true );
	    areaChart.getArea().setDoClip( true );
        
        setLayout(new BorderLayout());
    
	    super.getMyOptions();
	}

    public void paint(Graphics g)
    {
        String errorMsg = m_provider.getErrorMessage();
        // A non-empty error message replaces the whole chart, and super.paint is skipped.
        if ( errorMsg != null && errorMsg.length() > 0 )
        {
            ChartSupport.paintMessage(this, g, errorMsg);
            return;
        }

        m_offset = 0;
        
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
            // The area chart shows one item fewer than there are buckets. For example, 12 buckets
            // give a visible count of 11, where the bar chart keeps 12.
            m_visibleItemCount = scrollUtil.getNumberOfBuckets( timescale, startDate, endDate ) - 1;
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
    
    public Component getFloatingLegend()
    {
    	// createList supplies the datasets for the legend, and m_datasetCount limits how many of
    	// them get rows.
    	return new FloatingLegendPanel( createList(), m_hasThresholds, m_legendTitleBarString, m_datasetCount );
    }
    
    protected void drawThresholdLines( Graphics2D g2, double[] thresholds )
    {
    	// Each segment joins index i-1 at height thresholds[i] to index i at height
    	// thresholds[i+1]. thresholds[0] is never drawn, and arrays shorter than 3 draw nothing.
    	// For example, with 4 values there are two segments: (0,t1) to (1,t2) and (1,t2) to
    	// (2,t3).
    	if ( thresholds.length == 0 )
    		return;
    	
    	// The data transform has to exist before getDataPoint can map values to pixels.
    	createDataTransform();
    	
    	Point dataPoint1;
    	Point dataPoint2;
    	
    	for ( int i = 1; i < thresholds.length - 1; i++ )
		{
			dataPoint1 = getDataPoint( i - 1, thresholds[i] );
			dataPoint2 = getDataPoint( i, thresholds[i + 1] );
			
			drawTheLine(g2, dataPoint1.x, dataPoint1.y, dataPoint2.x, dataPoint2.y);			
		}
    }

    public int getLeftBoundary()
	{
		// plotAreaLeft is a fraction of the component width. For example, 0.1 on an 800-pixel
		// chart gives 80. A missing property makes parseDouble throw.
		double plotAreaLeft = Double.parseDouble( m_properties.getProperty( "plotAreaLeft" ) );
		return (int) ( getWidth() * plotAreaLeft );
	}
	
	public int getRightBoundary()
	{
		return ChartSupport.getRightBoundary(chart);
	}
}
