// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.awt.Point;

/** Maps data values to pixel positions of a chart. */
public class DataTransform {
    private final Chart chart;

    public DataTransform(Chart chart) { this.chart = chart; }

    public Point datumToPoint(Datum d) { return chart.toPoint(d.x, d.y); }
}
