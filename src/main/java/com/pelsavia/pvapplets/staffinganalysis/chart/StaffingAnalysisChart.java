/*
 * Chart contract for the staffing analysis view: set up once with data, preferences and colors,
 * then scrolled to date ranges. It also supplies a floating legend and the pixel edges of its plot
 * area.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.allocation.AbstractAllocationGrouper;
import com.pelsavia.to.allocation.AllocationDataTO;

import java.awt.Component;
import java.util.Calendar;
import java.util.HashMap;

public interface StaffingAnalysisChart
{
    void init( AllocationDataTO dataTO,
            AbstractAllocationGrouper grouper,
            HashMap<String, String> preferences,
            HashMap<String, String> colorMap);
    
    Component getFloatingLegend();
    
    void shiftVisibleDatasets( Timescale timescale, Calendar startDate, Calendar endDate );
    
    void initVerticalBounds();

    int getLeftBoundary();
    
    int getRightBoundary();
}
