// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

/** The part of a chart where data is drawn, as fractions of the chart's size (lower-left, upper-right). */
public class Plotarea {
    double llX = 0.12, llY = 0.12, urX = 0.95, urY = 0.92;
    boolean doClip;

    public double getLlX() { return llX; }
    public double getUrX() { return urX; }
    public void setUrX(double x) { urX = x; }
    public void setDoClip(boolean clip) { doClip = clip; }
}
