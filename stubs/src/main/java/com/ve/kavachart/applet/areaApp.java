// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.applet;

import com.ve.kavachart.chart.AreaChart;
import com.ve.kavachart.chart.ChartInterface;

/** An applet showing an area chart. */
public class areaApp extends ChartApplet {
    ChartInterface makeChart() { return new AreaChart(); }
}
