// Stand-in for ILOG JViews (not served by any registry): a Swing component drawing stacked time rows over the visible time window of a time scrollable.
package ilog.views.gantt.scale;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvTimeScrollable;
import java.awt.*;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JComponent;

public class IlvTimeScale extends JComponent {
    private final List<IlvBasicTimeScaleRow> rows = new ArrayList<>();
    private IlvTimeScrollable scrollable;
    private Date visibleTime = new Date(), minVisibleTime, maxVisibleTime;
    private IlvDuration visibleDuration = new IlvDuration(30L * 86400000L);
    private boolean zoomAllowed = true, integerZoomAllowed;
    private Object visibilityPolicy;

    public static class PaintContext {
        private final IlvTimeScale scale;
        private final Date start, end;
        public PaintContext(IlvTimeScale scale, Date start, Date end) { this.scale = scale; this.start = start; this.end = end; }
        public Date getStart() { return start; }
        public Date getEnd() { return end; }
        public Color getForeground() { return scale.getForeground(); }
        public int getPosition(Date d) { return scale.getPosition(d); }
    }

    public IlvTimeScale() { setForeground(Color.black); setFont(new Font("Dialog", Font.PLAIN, 11)); }
    public void setTimeScrollable(IlvTimeScrollable s) { scrollable = s; repaint(); }
    public IlvTimeScrollable getTimeScrollable() { return scrollable; }
    public Date getVisibleTime() { return scrollable != null ? scrollable.getVisibleTime() : visibleTime; }
    public void setVisibleTime(Date d) { if (scrollable != null) scrollable.setVisibleTime(d); else visibleTime = d; repaint(); }
    public IlvDuration getVisibleDuration() { return scrollable != null ? scrollable.getVisibleDuration() : visibleDuration; }
    public void setVisibleDuration(IlvDuration d) { if (scrollable != null) scrollable.setVisibleDuration(d); else visibleDuration = d; repaint(); }
    public Date getMinVisibleTime() { return scrollable != null ? scrollable.getMinVisibleTime() : minVisibleTime; }
    public void setMinVisibleTime(Date d) { if (scrollable != null) scrollable.setMinVisibleTime(d); else minVisibleTime = d; }
    public Date getMaxVisibleTime() { return scrollable != null ? scrollable.getMaxVisibleTime() : maxVisibleTime; }
    public void setMaxVisibleTime(Date d) { if (scrollable != null) scrollable.setMaxVisibleTime(d); else maxVisibleTime = d; }
    public int getPosition(Date d) {
        if (scrollable instanceof ilog.views.gantt.IlvHierarchyChart) return ((ilog.views.gantt.IlvHierarchyChart) scrollable).getGanttSheet().getPosition(d);
        long span = Math.max(1, getVisibleDuration().getMillis());
        return (int) Math.round((d.getTime() - getVisibleTime().getTime()) * (double) getWidth() / span);
    }
    public Date getTime(int x) {
        if (scrollable instanceof ilog.views.gantt.IlvHierarchyChart) return ((ilog.views.gantt.IlvHierarchyChart) scrollable).getGanttSheet().getTime(x);
        return new Date(getVisibleTime().getTime() + Math.round(x * (double) getVisibleDuration().getMillis() / Math.max(1, getWidth()))); }
    public void setZoomAllowed(boolean b) { zoomAllowed = b; }
    public void setIntegerZoomAllowed(boolean b) { integerZoomAllowed = b; }
    public void setVisibilityPolicy(Object p) { visibilityPolicy = p; }
    public int getTotalRowSize() { return rows.size(); }
    public IlvBasicTimeScaleRow getRow(int i) { return i < rows.size() ? rows.get(i) : null; }
    public void setRow(int i, IlvBasicTimeScaleRow row) {
        while (rows.size() <= i) rows.add(null);
        rows.set(i, row);
        if (row != null) row.scale = this;
        revalidate(); repaint();
    }
    public void addRow(IlvBasicTimeScaleRow row) { setRow(rows.size(), row); }
    public void showRow(IlvBasicTimeScaleRow row) { if (row != null) { row.setVisible(true); revalidate(); repaint(); } }
    public void hideRow(IlvBasicTimeScaleRow row) { if (row != null) { row.setVisible(false); revalidate(); repaint(); } }
    public boolean isRowVisible(IlvBasicTimeScaleRow row) { return row != null && row.isVisible(); }
    @Override public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) return super.getPreferredSize();
        int h = 0;
        for (IlvBasicTimeScaleRow r : rows) if (r != null && r.isVisible()) h += r.getPreferredHeight();
        return new Dimension(200, Math.max(h, 18));
    }
    @Override protected void paintComponent(Graphics g) {
        g.setColor(getBackground() == null ? Color.white : getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        Date start = getVisibleTime();
        PaintContext ctx = new PaintContext(this, start, getVisibleDuration().add(start));
        int y = 0;
        for (IlvBasicTimeScaleRow r : rows) {
            if (r == null || !r.isVisible()) continue;
            Rectangle rect = new Rectangle(0, y, getWidth(), r.getPreferredHeight());
            Graphics g2 = g.create(); g2.setFont(getFont()); g2.clipRect(rect.x, rect.y, rect.width, rect.height);
            r.paint(g2, rect, ctx);
            g2.dispose();
            y += rect.height;
        }
    }
}
