// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

public class Chart {
}
