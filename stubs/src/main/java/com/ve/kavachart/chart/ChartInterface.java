// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.awt.Graphics;

/** What a chart applet knows of its chart. */
public interface ChartInterface {
    AxisInterface getXAxis();
    AxisInterface getYAxis();
    Globals getGlobals();
    Dataset[] getDatasets();
    int getNumDatasets();
    Plotarea getPlotarea();
    int getWidth();
    void addDataset(Dataset d);
    void resize(int width, int height);
    void drawGraph(Graphics g);
}
