// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.applet;

import com.ve.kavachart.chart.*;
import com.ve.kavachart.utility.DataProvider;
import java.applet.Applet;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

/** A chart applet: loads datasets from its data provider, draws the chart and a pop-up for the datum under the mouse. */
public abstract class ChartApplet extends Applet {
    protected ChartInterface chart;
    protected DataProvider dataProvider;
    protected String dwellTitleString, dwellLabelXString, dwellLabelYString, dwellLabelY2String, dwellLabelLabelString;
    protected boolean showDataPopup;
    protected NumberFormat dwellYLabelFormat = NumberFormat.getNumberInstance();
    private Point mouse;

    abstract ChartInterface makeChart();

    public void setDataProvider(DataProvider provider) { dataProvider = provider; }

    public void init() {
        chart = makeChart();
        getMyOptions();
        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                mouse = e.getPoint();
                doDwellLabel();
            }
        });
    }

    /** Reads the chart's data from the data provider. */
    public void getMyOptions() {
        if (chart == null) chart = makeChart();
        if (dataProvider == null) return;
        Enumeration e = dataProvider.getDatasets();
        while (e != null && e.hasMoreElements()) chart.addDataset((Dataset) e.nextElement());
    }

    protected void doDwellLabel() {
        if (mouse != null && chart instanceof Chart) displayInfo(((Chart) chart).pick(mouse.x, mouse.y));
    }

    protected void displayInfo(Vector list) {
        showDataPopup = false;
        for (Object o : list) {
            if (o instanceof Dataset) dwellTitleString = ((Dataset) o).getName();
            if (o instanceof Datum) {
                Datum d = (Datum) o;
                dwellLabelXString = getDwellLabelXString(d);
                dwellLabelYString = getDwellLabelYString(d);
                dwellLabelY2String = getDwellLabelY2String(d);
                dwellLabelLabelString = getDwellLabelLabelString(d);
                showDataPopup = true;
            }
        }
        repaint();
    }

    public String getDwellLabelXString(Datum d) { return NumberFormat.getNumberInstance().format(d.getX()); }
    /** The y value put in the "dwellYString" parameter's template at '#'. */
    public String getDwellLabelYString(Datum d) {
        String template = getParameter("dwellYString");
        return (template == null ? "#" : template).replace("#", dwellYLabelFormat.format(d.getY()));
    }
    public String getDwellLabelY2String(Datum d) { return ""; }
    public String getDwellLabelLabelString(Datum d) { return d.getLabel() == null ? "" : d.getLabel(); }

    public void drawDataPopup(Graphics g) {
        if (mouse == null) return;
        String[] lines = { dwellTitleString, dwellLabelLabelString, dwellLabelXString, dwellLabelYString, dwellLabelY2String };
        FontMetrics fm = g.getFontMetrics();
        int w = 0, n = 0;
        for (String s : lines) if (s != null && s.length() > 0) { w = Math.max(w, fm.stringWidth(s)); n++; }
        int h = n * fm.getHeight() + 4, x = Math.min(mouse.x + 8, Math.max(0, getWidth() - w - 8)), y = Math.max(0, mouse.y - h);
        g.setColor(new Color(255, 255, 225));
        g.fillRect(x, y, w + 6, h);
        g.setColor(Color.BLACK);
        g.drawRect(x, y, w + 6, h);
        int line = 1;
        for (String s : lines) if (s != null && s.length() > 0) g.drawString(s, x + 3, y + line++ * fm.getHeight());
    }

    /** Names the datasets, each beside a square of its colour, down the right edge. */
    private void drawLegend(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        Dataset[] sets = chart.getDatasets();
        int w = 0;
        for (Dataset d : sets) w = Math.max(w, fm.stringWidth(d.getName()));
        int x = getWidth() - w - 20, y = 4;
        for (Dataset d : sets) {
            g.setColor(d.getGc().getFillColor());
            g.fillRect(x, y + 2, 10, 10);
            g.setColor(Color.BLACK);
            g.drawString(d.getName(), x + 14, y + fm.getAscent());
            y += fm.getHeight();
        }
    }

    public void paint(Graphics g) {
        if (g == null || chart == null) return;
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        chart.resize(getWidth(), getHeight());
        chart.drawGraph(g);
        if (!"true".equalsIgnoreCase(getParameter("legendOff"))) drawLegend(g);
        if (showDataPopup) drawDataPopup(g);
    }
}
