// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.util.Vector;

/** A named series of data points drawn with one set of drawing settings. */
public class Dataset {
    String name = "";
    Vector<Datum> data = new Vector<Datum>();
    Globals globals = new Globals();
    final Gc gc = new Gc();

    public Dataset() { }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Vector<Datum> getData() { return data; }
    public void setData(Vector<?> data) { this.data = new Vector<Datum>(); for (Object o : data) this.data.add((Datum) o); }
    public Datum getDataElementAt(int i) { return data.elementAt(i); }
    public Gc getGc() { return gc; }
    public Globals getGlobals() { return globals; }
    public void addDatum(Datum d) { data.add(d); }

    public void addPoint(double x, double y, String label) {
        Datum d = new Datum(x, y, globals);
        d.label = label;
        data.add(d);
    }

    public double[] getYValues() {
        double[] v = new double[data.size()];
        for (int i = 0; i < v.length; i++) v[i] = data.get(i).y;
        return v;
    }

    public double maxY() { double m = Double.NEGATIVE_INFINITY; for (Datum d : data) m = Math.max(m, d.y); return m; }
    public double minY() { double m = Double.POSITIVE_INFINITY; for (Datum d : data) m = Math.min(m, d.y); return m; }
}
