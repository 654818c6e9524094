// Stand-in for ILOG JViews (not served by any registry): the Swing view drawing the activity bars of a chart's visible rows over time, with grids, layers and time indicators.
package ilog.views.gantt.graphic;

import ilog.views.*;
import ilog.views.gantt.*;
import ilog.views.gantt.event.TimeScrollListener;
import ilog.views.gantt.graphic.grid.*;
import ilog.views.gantt.graphic.timeindicator.IlvFixedTimeIndicator;
import java.awt.*;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.*;
import java.util.List;
import javax.swing.JPopupMenu;
import javax.swing.Scrollable;

public class IlvGanttSheet extends IlvManagerView implements Scrollable, IlvTimeScrollable {
    private final IlvHierarchyChart chart;
    private IlvGanttGrid verticalGrid = new IlvWeekendGrid(), horizontalGrid;
    private final List<IlvFixedTimeIndicator> indicators = new ArrayList<>();
    private final Map<IlvActivity, IlvActivityGraphic> graphics = new HashMap<>();
    private IlvDefaultConstraintGraphicFactory constraintFactory = new IlvDefaultConstraintGraphicFactory();

    public IlvGanttSheet(IlvHierarchyChart chart) {
        this.chart = chart;
        setBackground(Color.white); setOpaque(true); setToolTipText("");
        addMouseListener(new MouseAdapter() {
            @Override public void mousePressed(MouseEvent e) {
                IlvGanttRow row = ganttRowFromPosition(e.getY());
                if (row != null && !e.isPopupTrigger()) { if (!e.isControlDown()) chart.deSelectAllRows(); chart.selectRow(row.getNode(), true); }
                popup(e);
            }
            @Override public void mouseReleased(MouseEvent e) { popup(e); }
        });
    }
    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger()) return;
        IlvGraphic g = getGraphic(e.getPoint());
        IlvPoint p = new IlvPoint(e.getX(), e.getY());
        JPopupMenu m = g instanceof IlvActivityGraphic ? ((IlvActivityGraphic) g).getActivityRenderer().getPopupMenu((IlvActivityGraphic) g, p, getTransformer(), this, null)
            : g instanceof IlvConstraintGraphic ? ((IlvConstraintGraphic) g).getPopupMenu(p, getTransformer(), this, null) : null;
        if (m != null) m.show(this, e.getX(), e.getY());
    }
    public IlvHierarchyChart getChart() { return chart; }
    public IlvGanttConfiguration getGanttConfiguration() { return chart.getGanttConfiguration(); }
    public IlvTimeConverter getTimeConverter() { return chart.getTimeConverter(); }
    @Override public IlvTransformer getTransformer() {
        double u0 = getTimeConverter().getUnits(chart.getVisibleTime()), u1 = getTimeConverter().getUnits(chart.getVisibleDuration().add(chart.getVisibleTime()));
        double sx = (u1 - u0) <= 0 ? 1 : Math.max(1, getWidth()) / (u1 - u0);
        return new IlvTransformer(sx, 0, 0, 1, -u0 * sx, 0);
    }
    public int getPosition(Date d) { IlvPoint p = new IlvPoint((float) getTimeConverter().getUnits(d), 0); getTransformer().apply(p); return Math.round(p.x); }
    public Date getTime(int x) { IlvPoint p = new IlvPoint(x, 0); getTransformer().inverse(p); return getTimeConverter().getTime(p.x); }
    public IlvGanttGrid getVerticalGrid() { return verticalGrid; }
    public void setVerticalGrid(IlvGanttGrid g) { verticalGrid = g; repaint(); }
    public IlvDefaultConstraintGraphicFactory getConstraintGraphicFactory() { return constraintFactory; }
    public void setConstraintGraphicFactory(IlvDefaultConstraintGraphicFactory f) { constraintFactory = f; repaint(); }
    public void addTimeIndicator(IlvFixedTimeIndicator i) { indicators.add(i); repaint(); }
    public void removeTimeIndicator(IlvFixedTimeIndicator i) { indicators.remove(i); repaint(); }
    public IlvGanttModel getGanttModel() { return chart.getGanttModel(); }
    public Date getVisibleTime() { return chart.getVisibleTime(); }
    public void setVisibleTime(Date d) { chart.setVisibleTime(d); }
    public IlvDuration getVisibleDuration() { return chart.getVisibleDuration(); }
    public void setVisibleDuration(IlvDuration d) { chart.setVisibleDuration(d); }
    public Date getMinVisibleTime() { return chart.getMinVisibleTime(); }
    public void setMinVisibleTime(Date d) { chart.setMinVisibleTime(d); }
    public Date getMaxVisibleTime() { return chart.getMaxVisibleTime(); }
    public void setMaxVisibleTime(Date d) { chart.setMaxVisibleTime(d); }
    private int redrawSessions;
    public void beginRedrawSession(boolean b) { redrawSessions++; }
    public void endRedrawSession() { if (redrawSessions > 0 && --redrawSessions == 0) repaint(); }
    public void reDrawViews() { repaint(); }
    public void addTimeScrollListener(TimeScrollListener l) { chart.addTimeScrollListener(l); }
    public void removeTimeScrollListener(TimeScrollListener l) { chart.removeTimeScrollListener(l); }
    public int getRowHeight() { return getGanttConfiguration().getRowHeight(); }
    public int getGanttRowCount() { return getGanttConfiguration().getRowCount(); }
    public int getActivityGraphicLayerIndex() { return 0; }
    public void invalidateTripleBuffer(boolean repaint) { if (repaint) repaint(); }
    public void clearActivityGraphics() { graphics.clear(); repaint(); }
    IlvActivityGraphic graphicOf(IlvGanttRow row, IlvActivity a) {
        IlvActivityGraphic g = graphics.get(a);
        if (g == null || g.getGanttRow().getTop() != row.getTop() || g.getGanttRow().getHeight() != row.getHeight()) {
            g = new IlvActivityGraphic(row, a, chart.getActivityRendererFactory().createActivityRenderer(a));
            graphics.put(a, g);
        }
        return g;
    }
    public IlvGanttRow getVisibleGanttRowAt(int index) {
        IlvGanttConfiguration c = getGanttConfiguration();
        IlvHierarchyNode n = c.getRow(index);
        if (n == null) return null;
        IlvGanttRow row = new IlvGanttRow(this, n, c.getRowTop(index), c.getRowHeight(n), new IlvActivityGraphic[0]);
        if (!(n instanceof IlvActivity) || ((IlvActivity) n).getStartTime() == null) return row;
        IlvActivityGraphic[] gs = new IlvActivityGraphic[1];
        row = new IlvGanttRow(this, n, row.getTop(), row.getHeight(), gs);
        gs[0] = graphicOf(row, (IlvActivity) n);
        return row;
    }
    public IlvGanttRow ganttRowFromPosition(int y) { int i = getGanttConfiguration().getRowIndexAtPosition(y); return i < 0 ? null : getVisibleGanttRowAt(i); }
    public Iterator<IlvActivityGraphic> activityGraphicsIterator(IlvActivity a) {
        int i = getGanttConfiguration().getRowIndex(a);
        IlvGanttRow r = i < 0 ? null : getVisibleGanttRowAt(i);
        return r == null ? Collections.<IlvActivityGraphic>emptyIterator() : Arrays.asList(r.getActivityGraphics()).iterator();
    }
    private List<IlvGraphic> visibleGraphics() {
        List<IlvGraphic> out = new ArrayList<>();
        Map<IlvActivity, IlvActivityGraphic> shown = new HashMap<>();
        for (int i = 0; i < getGanttRowCount(); i++) for (IlvActivityGraphic g : getVisibleGanttRowAt(i).getActivityGraphics()) { out.add(g); shown.put(g.getActivity(), g); }
        IlvGanttModel m = getGanttConfiguration().getGanttModel();
        if (m != null) for (Iterator<IlvConstraint> it = m.constraintIterator(); it.hasNext();) {
            IlvConstraint c = it.next();
            IlvActivityGraphic f = shown.get(c.getFromActivity()), t = shown.get(c.getToActivity());
            if (f != null && t != null) { IlvConstraintGraphic cg = constraintFactory.make(f, t, c); if (cg != null) out.add(cg); }
        }
        out.addAll(indicators);
        return out;
    }
    @Override public IlvGraphic getGraphic(Point p) {
        List<IlvGraphic> gs = visibleGraphics();
        for (int i = gs.size() - 1; i >= 0; i--) if (gs.get(i).boundingBox(getTransformer()).contains(p.x, p.y)) return gs.get(i);
        return null;
    }
    @Override public String getToolTipText(MouseEvent e) {
        IlvGraphic g = getGraphic(e.getPoint());
        if (g instanceof IlvConstraintGraphic) return ((IlvConstraintGraphic) g).getToolTipText(new IlvPoint(e.getX(), e.getY()), getTransformer());
        if (g instanceof IlvActivityGraphic) return ((IlvActivityGraphic) g).getActivityRenderer().getToolTipText((IlvActivityGraphic) g, new IlvPoint(e.getX(), e.getY()), getTransformer());
        return g == null ? null : g.getToolTipText();
    }
    @Override protected void paintComponent(Graphics g) {
        g.setColor(getBackground()); g.fillRect(0, 0, getWidth(), getHeight());
        IlvGanttGridContext ctx = new IlvGanttGridContext(this);
        if (verticalGrid != null) verticalGrid.draw(g, ctx);
        if (horizontalGrid != null) horizontalGrid.draw(g, ctx);
        g.setColor(new Color(0xDDE8F5));
        for (IlvHierarchyNode n : getGanttConfiguration().getSelectedRows()) { int i = getGanttConfiguration().getRowIndex(n); if (i >= 0) g.fillRect(0, getGanttConfiguration().getRowTop(i), getWidth(), getGanttConfiguration().getRowHeight(n)); }
        IlvTransformer t = getTransformer();
        for (IlvGraphic gr : visibleGraphics()) if (gr.isVisible()) gr.draw(g, t);
        for (int i = 0; i < getManager().getLayersCount(); i++) getManager().getManagerLayer(i).paint(g, this);
    }
    @Override public Dimension getPreferredSize() { return new Dimension(400, Math.max(getGanttConfiguration().getTotalHeight(), 1)); }
    public Dimension getPreferredScrollableViewportSize() { return getPreferredSize(); }
    public int getScrollableUnitIncrement(Rectangle r, int o, int d) { return getRowHeight(); }
    public int getScrollableBlockIncrement(Rectangle r, int o, int d) { return r.height; }
    public boolean getScrollableTracksViewportWidth() { return true; }
    public boolean getScrollableTracksViewportHeight() { return getParent() != null && getParent().getHeight() > getPreferredSize().height; }
}
