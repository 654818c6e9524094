// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.text.NumberFormat;

/** An axis along x or y of a chart. */
class Axis implements AxisInterface {
    private final Chart chart;
    private final boolean vertical;
    double start, end = 1, step = Double.NaN;
    boolean autoScale = true, minTickVis, barScaling;
    NumberFormat format = NumberFormat.getNumberInstance();

    Axis(Chart chart, boolean vertical) { this.chart = chart; this.vertical = vertical; }

    public double getAxisStart() { return start; }
    public double getAxisEnd() { return end; }
    public void setAxisStart(double s) { start = s; autoScale = false; }
    public void setAxisEnd(double e) { end = e; autoScale = false; }
    public void setAxisStepSize(double s) { step = s; }
    public void setMinTickVis(boolean v) { minTickVis = v; }
    public void setAutoScale(boolean a) { autoScale = a; }
    public void setBarScaling(boolean b) { barScaling = b; }
    public void setLabelFormat(NumberFormat f) { format = f; }

    public int getNumLabels() {
        double s = step > 0 ? step : (end - start) / 5;
        return s > 0 ? Math.max(1, (int) Math.round((end - start) / s) + 1) : 1;
    }

    public void scale() {
        if (!autoScale) return;
        double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
        for (Dataset d : chart.datasets)
            for (Datum p : d.data) {
                double v = vertical ? chart.stackedY(p, d) : p.x;
                lo = Math.min(lo, vertical ? Math.min(v, p.y) : v);
                hi = Math.max(hi, v);
            }
        if (lo > hi) { lo = 0; hi = 1; }
        if (vertical) lo = Math.min(lo, 0);
        if (hi == lo) hi = lo + 1;
        start = barScaling ? lo - 0.5 : lo;
        end = barScaling ? hi + 0.5 : hi;
    }
}
