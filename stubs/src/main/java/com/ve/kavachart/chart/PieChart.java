// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.awt.*;

/** The first dataset drawn as a pie, one slice per datum, turned by a start angle. */
public class PieChart extends Chart {
    public int startAngle;

    void drawData(Graphics2D g) {
        if (datasets.isEmpty()) return;
        Dataset d = datasets.get(0);
        double total = 0;
        for (Datum p : d.data) total += Math.abs(p.y);
        if (total == 0) return;
        Rectangle r = plotBounds();
        int size = Math.min(r.width, r.height);
        double angle = startAngle;
        for (Datum p : d.data) {
            int arc = (int) Math.round(Math.abs(p.y) / total * 360);
            g.setPaint(p.gc.paint(r.x, r.y, size, size));
            g.fillArc(r.x, r.y, size, size, (int) angle, arc);
            angle += arc;
        }
    }

    public java.util.Vector<Object> pick(int px, int py) {
        java.util.Vector<Object> found = new java.util.Vector<Object>();
        if (datasets.isEmpty()) return found;
        Rectangle r = plotBounds();
        int size = Math.min(r.width, r.height);
        double dx = px - (r.x + size / 2.0), dy = (r.y + size / 2.0) - py;
        if (dx * dx + dy * dy > size * size / 4.0) return found;
        double a = (Math.toDegrees(Math.atan2(dy, dx)) - startAngle + 720) % 360, total = 0, at = 0;
        Dataset d = datasets.get(0);
        for (Datum p : d.data) total += Math.abs(p.y);
        for (Datum p : d.data) {
            at += Math.abs(p.y) / total * 360;
            if (a <= at) { found.add(d); found.add(p); break; }
        }
        return found;
    }

    public void drawGraph(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        drawData(g2);
        g2.dispose();
    }
}
