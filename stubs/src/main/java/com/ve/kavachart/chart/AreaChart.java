// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.awt.*;

/** Datasets drawn as filled areas, stacked one on the other. */
public class AreaChart extends Chart {
    public AreaChart() { stacked = true; }

    public Plotarea getArea() { return plotarea; }

    void drawData(Graphics2D g) {
        for (int k = datasets.size() - 1; k >= 0; k--) {
            Dataset d = datasets.get(k);
            if (d.data.isEmpty()) continue;
            Polygon poly = new Polygon();
            Point base0 = toPoint(d.data.get(0).x, 0);
            poly.addPoint(base0.x, base0.y);
            for (Datum p : d.data) { Point q = toPoint(p.x, stackedY(p, d)); poly.addPoint(q.x, q.y); }
            Point base1 = toPoint(d.data.lastElement().x, 0);
            poly.addPoint(base1.x, base1.y);
            Rectangle b = poly.getBounds();
            g.setPaint(d.gc.paint(b.x, b.y, b.width, b.height));
            g.fill(poly);
        }
    }
}
