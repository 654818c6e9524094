// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.awt.*;
import java.util.*;

/** A chart of datasets over an x and a y axis; subclasses draw the data. */
public abstract class Chart implements ChartInterface {
    final java.util.List<Dataset> datasets = new ArrayList<Dataset>();
    final Globals globals = new Globals();
    final Axis xAxis = new Axis(this, false), yAxis = new Axis(this, true);
    final Plotarea plotarea = new Plotarea();
    int width = 1, height = 1;
    boolean stacked;

    public AxisInterface getXAxis() { return xAxis; }
    public AxisInterface getYAxis() { return yAxis; }
    public Globals getGlobals() { return globals; }
    public Dataset[] getDatasets() { return datasets.toArray(new Dataset[0]); }
    public int getNumDatasets() { return datasets.size(); }
    public Plotarea getPlotarea() { return plotarea; }
    public int getWidth() { return width; }
    public void addDataset(Dataset d) { datasets.add(d); }
    public void resize(int w, int h) { width = Math.max(1, w); height = Math.max(1, h); }

    double stackedY(Datum p, Dataset in) {
        if (!stacked) return p.y;
        double sum = 0;
        for (Dataset d : datasets) {
            for (Datum q : d.data) if (q.x == p.x) sum += q.y;
            if (d == in) break;
        }
        return sum;
    }

    Rectangle plotBounds() {
        int x0 = (int) (plotarea.llX * width), x1 = (int) (plotarea.urX * width);
        int y0 = (int) ((1 - plotarea.urY) * height), y1 = (int) ((1 - plotarea.llY) * height);
        return new Rectangle(x0, y0, Math.max(1, x1 - x0), Math.max(1, y1 - y0));
    }

    Point toPoint(double x, double y) {
        Rectangle r = plotBounds();
        double xs = xAxis.end - xAxis.start, ys = yAxis.end - yAxis.start;
        return new Point(r.x + (int) Math.round((x - xAxis.start) / (xs == 0 ? 1 : xs) * r.width),
                r.y + r.height - (int) Math.round((y - yAxis.start) / (ys == 0 ? 1 : ys) * r.height));
    }

    public void drawGraph(Graphics g) {
        xAxis.scale();
        yAxis.scale();
        Rectangle r = plotBounds();
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setFont(globals.font);
        g2.setColor(Color.BLACK);
        g2.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height);
        g2.drawLine(r.x, r.y, r.x, r.y + r.height);
        int n = yAxis.getNumLabels();
        for (int i = 0; i < n; i++) {
            double v = yAxis.start + (yAxis.end - yAxis.start) * i / Math.max(1, n - 1);
            Point p = toPoint(xAxis.start, v);
            g2.drawString(yAxis.format.format(v), 2, p.y);
            if (yAxis.minTickVis) g2.drawLine(r.x - 3, p.y, r.x, p.y);
        }
        if (plotarea.doClip) g2.clip(r);
        drawData(g2);
        g2.dispose();
    }

    abstract void drawData(Graphics2D g);

    /** The dataset and datum nearest to a point of the chart, or nothing when none is close. */
    public Vector<Object> pick(int px, int py) {
        Vector<Object> found = new Vector<Object>();
        double best = 12 * 12;
        for (Dataset d : datasets)
            for (Datum p : d.data) {
                Point q = toPoint(p.x, stackedY(p, d));
                double dist = (q.x - px) * (q.x - px) + (q.y - py) * (q.y - py);
                if (dist <= best) { best = dist; found.clear(); found.add(d); found.add(p); }
            }
        return found;
    }
}
