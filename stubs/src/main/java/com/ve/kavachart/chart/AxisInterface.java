// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.text.NumberFormat;

/** A chart axis: its range, step, ticks and label format. */
public interface AxisInterface {
    double getAxisStart();
    double getAxisEnd();
    void setAxisStart(double start);
    void setAxisEnd(double end);
    void setAxisStepSize(double step);
    void setMinTickVis(boolean visible);
    void setAutoScale(boolean auto);
    /** Leaves half a step before the first and after the last value, so bars fit. */
    void setBarScaling(boolean bars);
    void setLabelFormat(NumberFormat format);
    int getNumLabels();
    /** Fits the range to the data when auto-scaling. */
    void scale();
}
