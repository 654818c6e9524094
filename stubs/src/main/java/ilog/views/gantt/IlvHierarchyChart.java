// Stand-in for ILOG JViews (not served by any registry): a Swing chart: a table of the row tree on the left, a Gantt sheet with its time scale on the right, over a time window.
package ilog.views.gantt;

import ilog.views.gantt.event.*;
import ilog.views.gantt.graphic.*;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;
import ilog.views.gantt.property.IlvActivityNameProperty;
import ilog.views.gantt.scale.IlvGanttTimeScale;
import ilog.views.gantt.scale.IlvTimeScale;
import ilog.views.gantt.swing.*;
import java.awt.BorderLayout;
import java.util.*;
import java.util.List;
import javax.swing.*;
import javax.swing.border.Border;

public class IlvHierarchyChart extends JPanel implements IlvTimeScrollable {
    private final IlvGanttConfiguration configuration = new IlvGanttConfiguration(this);
    private final IlvJTable table = new IlvJTable();
    private final IlvGanttSheet sheet;
    private final IlvJScrollGanttSheet sheetPane;
    private final JScrollPane tablePane;
    private final JSplitPane split;
    private final JScrollBar timeScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
    private final JPanel rightPanel = new JPanel(new BorderLayout());
    private IlvTimeScale timeScale;
    private IlvTimeConverter timeConverter = new IlvLinearTimeConverter();
    private IlvActivityRendererFactory rendererFactory = a -> new IlvActivityBar();
    private Date visibleTime = new Date(), minVisibleTime, maxVisibleTime;
    private IlvDuration visibleDuration = new IlvDuration(30L * 86400000L);
    private int animationSteps;
    private boolean adjustingScrollBar;
    private final IlvGanttComponentManager componentManager = new IlvGanttComponentManager(this);
    private final List<TimeScrollListener> timeListeners = new ArrayList<>();
    private final List<HeaderListener> headerListeners = new ArrayList<>();
    private final List<ChartDividerListener> dividerListeners = new ArrayList<>();

    public IlvHierarchyChart() {
        super(new BorderLayout());
        table.setGanttConfiguration(configuration);
        for (IlvJTableColumn c : createDefaultTableColumns()) table.addColumn(c);
        sheet = new IlvGanttSheet(this);
        sheetPane = new IlvJScrollGanttSheet(sheet);
        tablePane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        syncVertical(tablePane);
        rightPanel.add(sheetPane, BorderLayout.CENTER);
        rightPanel.add(timeScrollBar, BorderLayout.SOUTH);
        split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tablePane, rightPanel);
        split.setDividerLocation(250);
        split.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, e -> { ChartDividerEvent ev = new ChartDividerEvent(this, getDividerLocation()); for (ChartDividerListener l : new ArrayList<>(dividerListeners)) l.chartDividerLocationChanged(ev); });
        add(split, BorderLayout.CENTER);
        setTimeScale(new IlvGanttTimeScale());
        configuration.addChangeListener(() -> { sheet.revalidate(); sheet.repaint(); });
        configuration.addRepaintListener(sheet::repaint);
        timeScrollBar.addAdjustmentListener(e -> { if (!adjustingScrollBar) setVisibleTime(new Date(scrollBase() + e.getValue() * 3600000L)); });
        updateScrollBar();
    }
    protected IlvJTableColumn[] createDefaultTableColumns() { return new IlvJTableColumn[] {new IlvTreeColumn("Name", new IlvJTreeStringRenderPolicy(new IlvActivityNameProperty()), 150)}; }
    /** Keeps the vertical scrolling of the pane in step with the sheet's. */
    public void syncVertical(JScrollPane pane) {
        JScrollPane main = sheetPane;
        if (main == null || pane == main) return;
        pane.getVerticalScrollBar().setModel(main.getVerticalScrollBar().getModel());
        main.getVerticalScrollBar().getModel().addChangeListener(e -> { java.awt.Point p = pane.getViewport().getViewPosition(); int y = main.getVerticalScrollBar().getValue(); if (p.y != y) pane.getViewport().setViewPosition(new java.awt.Point(p.x, y)); });
    }
    public IlvGanttConfiguration getGanttConfiguration() { return configuration; }
    public IlvGanttModel getGanttModel() { return configuration.getGanttModel(); }
    public void setGanttModel(IlvGanttModel m) { sheet.clearActivityGraphics(); configuration.setGanttModel(m); }
    public IlvJTable getTable() { return table; }
    public IlvGanttSheet getGanttSheet() { return sheet; }
    public IlvTimeScale getTimeScale() { return timeScale; }
    public void setTimeScale(IlvTimeScale s) { timeScale = s; if (s != null) s.setTimeScrollable(this); sheetPane.setColumnHeaderView(s); fireHeader(); }
    public IlvTimeConverter getTimeConverter() { return timeConverter; }
    public void setTimeConverter(IlvTimeConverter c) { timeConverter = c; sheet.clearActivityGraphics(); }
    public IlvActivityRendererFactory getActivityRendererFactory() { return rendererFactory; }
    public void setActivityRendererFactory(IlvActivityRendererFactory f) { rendererFactory = f; sheet.clearActivityGraphics(); }
    public IlvGanttComponentManager getComponentManager() { return componentManager; }
    public JScrollBar getTimeScrollBar() { return timeScrollBar; }
    public boolean isHorizontalScrollBarVisible() { return timeScrollBar.isVisible(); }
    public void setInsideBorder(Border b) { split.setBorder(b); }
    public int getDividerLocation() { return split.getDividerLocation(); }
    public void setDividerLocation(int l) { split.setDividerLocation(l); }
    public void setDividerSize(int s) { split.setDividerSize(s); }
    public boolean isTableVisible() { return tablePane.isVisible(); }
    public void setTableVisible(boolean b) { tablePane.setVisible(b); split.resetToPreferredSizes(); revalidate(); }
    public boolean isGanttSheetVisible() { return rightPanel.isVisible(); }
    public void setGanttSheetVisible(boolean b) { rightPanel.setVisible(b); revalidate(); fireHeader(); }
    public void addHeaderListener(HeaderListener l) { headerListeners.add(l); }
    private void fireHeader() { HeaderHeightChangedEvent e = new HeaderHeightChangedEvent(this); for (HeaderListener l : new ArrayList<>(headerListeners)) l.headerHeightChanged(e); }
    public void addChartDividerListener(ChartDividerListener l) { dividerListeners.add(l); }
    // rows
    public IlvHierarchyNode getRootRow() { return configuration.getRootRow(); }
    public void setRootRowVisible(boolean b) { configuration.setRootRowVisible(b); }
    public boolean isRootRowVisible() { return configuration.isRootRowVisible(); }
    public int getRowHeight() { return configuration.getRowHeight(); }
    public void setRowHeight(int h) { configuration.setRowHeight(h); }
    public int getRowHeight(IlvHierarchyNode n) { return configuration.getRowHeight(n); }
    public void setRowHeight(IlvHierarchyNode n, int h) { configuration.setRowHeight(n, h); }
    public int getVisibleRowCount() { return configuration.getRowCount(); }
    public IlvHierarchyNode getVisibleRow(int i) { return configuration.getRow(i); }
    public int getVisibleRowIndex(IlvHierarchyNode n) { return configuration.getRowIndex(n); }
    public IlvHierarchyNode getFirstVisibleRow() { int i = configuration.getRowIndexAtPosition(sheetPane.getViewport().getViewPosition().y); return configuration.getRow(Math.max(0, i)); }
    public int getDisplayedRowIndexAtPosition(int y) { return configuration.getRowIndexAtPosition(y); }
    public boolean isRowExpanded(IlvHierarchyNode n) { return configuration.isRowExpanded(n); }
    public void expandRow(IlvHierarchyNode n) { configuration.expandRow(n); }
    public void collapseRow(IlvHierarchyNode n) { configuration.collapseRow(n); }
    public void expandAllRows() { configuration.expandAllRows(); }
    public void expandAllRows(IlvHierarchyNode n) { configuration.expandAllRows(n); }
    public void makeRowVisible(IlvHierarchyNode n) {
        configuration.makeRowVisible(n);
        int i = configuration.getRowIndex(n);
        if (i >= 0) sheet.scrollRectToVisible(new java.awt.Rectangle(0, configuration.getRowTop(i), 1, configuration.getRowHeight(n)));
    }
    public void addVerticalExpansionListener(VerticalExpansionListener l) { configuration.addVerticalExpansionListener(l); }
    public void removeVerticalExpansionListener(VerticalExpansionListener l) { configuration.removeVerticalExpansionListener(l); }
    // selection
    public void addSelectionListener(SelectionListener l) { configuration.addSelectionListener(l); }
    public void removeSelectionListener(SelectionListener l) { configuration.removeSelectionListener(l); }
    public void selectRow(IlvHierarchyNode n, boolean b) { configuration.selectRow(n, b); }
    public void selectRow(int i, boolean b) { configuration.selectRow(i, b); }
    public void deSelectAllRows() { configuration.deSelectAllRows(); }
    public IlvHierarchyNode[] getSelectedRows() { return configuration.getSelectedRows(); }
    public IlvActivity[] getSelectedActivities() {
        List<IlvActivity> out = new ArrayList<>();
        for (IlvHierarchyNode n : configuration.getSelectedRows()) if (n instanceof IlvActivity) out.add((IlvActivity) n);
        return out.toArray(new IlvActivity[0]);
    }
    public void select(IlvConstraint c, boolean b) { configuration.select(c, b); }
    public IlvConstraint[] getSelectedConstraints() { return configuration.getSelectedConstraints(); }
    // time window
    public Date getVisibleTime() { return visibleTime; }
    public void setVisibleTime(Date d) {
        if (d == null || d.equals(visibleTime)) return;
        Date old = visibleTime; visibleTime = d; timeChanged();
        VisibleTimeChangedEvent e = new VisibleTimeChangedEvent(this, old, d);
        for (TimeScrollListener l : new ArrayList<>(timeListeners)) l.visibleTimeChanged(e);
    }
    public IlvDuration getVisibleDuration() { return visibleDuration; }
    public void setVisibleDuration(IlvDuration d) {
        if (d == null || d.getMillis() <= 0 || d.equals(visibleDuration)) return;
        IlvDuration old = visibleDuration; visibleDuration = d; timeChanged();
        VisibleDurationChangedEvent e = new VisibleDurationChangedEvent(this, old, d);
        for (TimeScrollListener l : new ArrayList<>(timeListeners)) l.visibleDurationChanged(e);
    }
    public void setVisibleInterval(Date start, IlvDuration d) { setVisibleDuration(d); setVisibleTime(start); }
    /**
     * This stub only stores the step count, and setVisibleInterval never reads it, so the new
     * window is applied in one jump, unlike JViews, which animates the change over that many
     * steps.
     */
    public void setVisibleIntervalAnimationSteps(int n) { animationSteps = n; }
    public Date getMinVisibleTime() { return minVisibleTime; }
    public void setMinVisibleTime(Date d) { Date old = minVisibleTime; minVisibleTime = d; updateScrollBar(); TimeChangedEvent e = new TimeChangedEvent(this, old, d); for (TimeScrollListener l : new ArrayList<>(timeListeners)) l.minVisibleTimeChanged(e); }
    public Date getMaxVisibleTime() { return maxVisibleTime; }
    public void setMaxVisibleTime(Date d) { Date old = maxVisibleTime; maxVisibleTime = d; updateScrollBar(); TimeChangedEvent e = new TimeChangedEvent(this, old, d); for (TimeScrollListener l : new ArrayList<>(timeListeners)) l.maxVisibleTimeChanged(e); }
    public void addTimeScrollListener(TimeScrollListener l) { timeListeners.add(l); }
    public void removeTimeScrollListener(TimeScrollListener l) { timeListeners.remove(l); }
    private void timeChanged() { updateScrollBar(); sheet.repaint(); if (timeScale != null) timeScale.repaint(); }
    private long scrollBase() { return minVisibleTime != null ? minVisibleTime.getTime() : visibleTime.getTime() - 365L * 86400000L; }
    private void updateScrollBar() {
        if (sheet == null) return;
        adjustingScrollBar = true;
        try {
            long base = scrollBase(), end = maxVisibleTime != null ? maxVisibleTime.getTime() : visibleTime.getTime() + visibleDuration.getMillis() + 365L * 86400000L;
            int ext = (int) Math.max(1, visibleDuration.getMillis() / 3600000L), max = (int) Math.max(ext, (end - base) / 3600000L);
            int val = (int) Math.max(0, Math.min(max - ext, (visibleTime.getTime() - base) / 3600000L));
            timeScrollBar.setValues(val, ext, 0, max);
        } finally { adjustingScrollBar = false; }
    }
}
