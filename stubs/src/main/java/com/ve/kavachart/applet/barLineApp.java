// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.applet;

import com.ve.kavachart.chart.BarLineChart;
import com.ve.kavachart.chart.ChartInterface;

/** An applet showing a bar chart, stacked when the "stackedBar" parameter is true. */
public class barLineApp extends ChartApplet {
    ChartInterface makeChart() {
        BarLineChart c = new BarLineChart();
        c.setStacked(Boolean.parseBoolean(getParameter("stackedBar")));
        return c;
    }
}
