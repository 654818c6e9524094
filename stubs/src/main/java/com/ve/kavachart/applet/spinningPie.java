// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.applet;

import com.ve.kavachart.chart.ChartInterface;
import com.ve.kavachart.chart.PieChart;

/** An applet showing a pie chart that the user turns by dragging. */
public class spinningPie extends ChartApplet {
    private int dragFrom;

    ChartInterface makeChart() {
        final PieChart pie = new PieChart();
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) { dragFrom = e.getX(); }
        });
        addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent e) {
                pie.startAngle = (pie.startAngle + e.getX() - dragFrom + 360) % 360;
                dragFrom = e.getX();
                repaint();
            }
        });
        return pie;
    }
}
