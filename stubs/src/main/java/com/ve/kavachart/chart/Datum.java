// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

/** One data point: x, y, a second value y2, an optional label and its own drawing settings. */
public class Datum implements Cloneable {
    double x, y, y2;
    String label;
    final boolean xIsTime;
    final Globals globals;
    final Gc gc = new Gc();

    public Datum(double x, double y, Globals globals) { this(x, y, false, globals); }

    public Datum(double x, double y, boolean xIsTime, Globals globals) {
        this.x = x;
        this.y = y;
        this.xIsTime = xIsTime;
        this.globals = globals;
    }

    public double getX() { return x; }
    public void setX(double x) { this.x = x; }
    public double getY() { return y; }
    public double getY2() { return y2; }
    public void setY2(double y2) { this.y2 = y2; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public Gc getGc() { return gc; }

    public Object clone() {
        try { return super.clone(); } catch (CloneNotSupportedException e) { throw new InternalError(e); }
    }
}
