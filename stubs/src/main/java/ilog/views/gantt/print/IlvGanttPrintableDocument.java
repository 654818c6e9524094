// Stand-in for ILOG JViews (not served by any registry): the printable document of a hierarchy chart: a time range cut into pages per band, the table repeated or not.
package ilog.views.gantt.print;

import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.util.print.IlvPrintableDocument;
import java.awt.print.PageFormat;
import java.util.Date;

public class IlvGanttPrintableDocument extends IlvPrintableDocument {
    private final IlvHierarchyChart chart;
    private final int columnCount;
    private boolean repeatTable;
    private double dividerPosition;
    private int pagesPerBand;
    private Date start, end;
    public IlvGanttPrintableDocument(String title, IlvHierarchyChart chart, int columnCount, boolean repeatTable, double dividerPosition, int pagesPerBand, PageFormat format) {
        super(title, format);
        this.chart = chart; this.columnCount = columnCount; this.repeatTable = repeatTable; this.dividerPosition = dividerPosition; this.pagesPerBand = Math.max(1, pagesPerBand);
        start = chart.getVisibleTime(); end = chart.getVisibleDuration().add(start);
    }
    public IlvHierarchyChart getChart() { return chart; }
    public int getColumnCount() { return columnCount; }
    public boolean getRepeatTable() { return repeatTable; }
    public void setRepeatTable(boolean b) { repeatTable = b; invalidate(); }
    public double getDividerPosition() { return dividerPosition; }
    public void setDividerPosition(double d) { dividerPosition = d; invalidate(); }
    public int getPagesPerBand() { return pagesPerBand; }
    public void setPagesPerBand(int n) { pagesPerBand = Math.max(1, n); invalidate(); }
    public Date getStart() { return start; }
    public void setStart(Date d) { start = d; invalidate(); }
    public Date getEnd() { return end; }
    public void setEnd(Date d) { end = d; invalidate(); }
}
