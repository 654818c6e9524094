// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.awt.Font;

/** Settings shared by a chart and its data: the label font. */
public class Globals {
    public Font font = new Font("SansSerif", Font.PLAIN, 11);
}
