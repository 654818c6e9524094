// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.awt.*;

/** Datasets drawn as bars side by side (or stacked); dataAllocation[i] is 0 for bars, 1 for a line. */
public class BarLineChart extends Chart {
    public int[] dataAllocation = new int[64];

    public void setStacked(boolean s) { stacked = s; }

    void drawData(Graphics2D g) {
        Rectangle r = plotBounds();
        int bars = 0;
        for (int k = 0; k < datasets.size(); k++) if (dataAllocation[k] == 0) bars++;
        int points = 1;
        for (Dataset d : datasets) points = Math.max(points, d.data.size());
        int slot = Math.max(1, r.width / points), w = Math.max(1, stacked ? slot * 2 / 3 : slot * 2 / 3 / Math.max(1, bars));
        int bar = 0;
        for (int k = 0; k < datasets.size(); k++) {
            Dataset d = datasets.get(k);
            Point prev = null;
            for (Datum p : d.data) {
                Point top = toPoint(p.x, stackedY(p, d)), low = toPoint(p.x, stackedY(p, d) - p.y);
                if (dataAllocation[k] == 0) {
                    int x = top.x - slot / 3 + (stacked ? 0 : bar * w);
                    g.setPaint(d.gc.paint(x, top.y, w, low.y - top.y));
                    g.fillRect(x, Math.min(top.y, low.y), w, Math.abs(low.y - top.y));
                } else {
                    g.setColor(d.gc.fillColor);
                    if (prev != null) g.drawLine(prev.x, prev.y, top.x, top.y);
                    prev = top;
                }
            }
            if (dataAllocation[k] == 0) bar++;
        }
    }
}
