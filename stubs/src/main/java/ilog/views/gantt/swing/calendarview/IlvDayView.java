// Stand-in for ILOG JViews (not served by any registry): a Swing view listing the activities of a Gantt model that fall on one day.
package ilog.views.gantt.swing.calendarview;

import ilog.views.gantt.*;
import ilog.views.util.swing.calendar.IlvCalendarModel;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.util.*;
import java.util.List;
import javax.swing.JPanel;

public class IlvDayView extends JPanel {
    private static final int ROW = 22;
    private IlvCalendarModel calendarModel = new IlvCalendarModel();
    private IlvGanttModel model;
    private Font headerFont = new Font("Dialog", Font.BOLD, 12);
    private IlvDefaultActivityCalendarRenderer activityRenderer = new IlvDefaultActivityCalendarRenderer();
    private IlvDefaultMilestoneCalendarRenderer milestoneRenderer = new IlvDefaultMilestoneCalendarRenderer();
    public IlvDayView() { setBackground(Color.white); setToolTipText(""); }
    public void setCalendarModel(IlvCalendarModel m) { if (m != null) calendarModel = m; repaint(); }
    public Font getHeaderFont() { return headerFont; }
    public void setHeaderFont(Font f) { headerFont = f; repaint(); }
    public void setActivityRenderer(IlvDefaultActivityCalendarRenderer r) { activityRenderer = r; repaint(); }
    public void setMilestoneRenderer(IlvDefaultMilestoneCalendarRenderer r) { milestoneRenderer = r; repaint(); }
    public Date getDate() { return calendarModel.getDate(); }
    public void setDate(Date d) { calendarModel.setDate(d); repaint(); }
    public IlvGanttModel getGanttModel() { return model; }
    public void setGanttModel(IlvGanttModel m) { model = m; repaint(); }
    private List<IlvActivity> activities() {
        List<IlvActivity> out = new ArrayList<>();
        if (model == null || model.getRootActivity() == null) return out;
        Calendar c = Calendar.getInstance(); c.setTime(getDate()); ilog.views.util.time.IlvCalendarUtil.dayFloor(c);
        long s = c.getTimeInMillis(), e = s + 86400000L;
        Deque<IlvActivity> todo = new ArrayDeque<>(); todo.add(model.getRootActivity());
        while (!todo.isEmpty()) {
            IlvActivity a = todo.pop();
            for (int i = 0; i < model.getChildActivityCount(a); i++) todo.add(model.getChildActivity(a, i));
            if (a.getStartTime() != null && a.getEndTime() != null && a.getStartTime().getTime() < e && a.getEndTime().getTime() >= s) out.add(a);
        }
        return out;
    }
    private Rectangle bounds(int i) { return new Rectangle(4, ROW + 8 + i * ROW, Math.max(10, getWidth() - 8), ROW - 4); }
    @Override protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setFont(headerFont); g.setColor(getForeground());
        g.drawString(DateFormat.getDateInstance(DateFormat.FULL, getLocale()).format(getDate()), 4, g.getFontMetrics().getAscent() + 2);
        g.setFont(getFont());
        List<IlvActivity> acts = activities();
        for (int i = 0; i < acts.size(); i++) {
            IlvActivity a = acts.get(i);
            Graphics g2 = g.create();
            if (a.getStartTime().equals(a.getEndTime())) milestoneRenderer.draw(g2, a, false, bounds(i), getForeground(), getComponentOrientation());
            else activityRenderer.draw(g2, a, false, bounds(i), getComponentOrientation(), bounds(i).x, bounds(i).x + bounds(i).width);
            g2.dispose();
        }
    }
    @Override public String getToolTipText(MouseEvent e) {
        List<IlvActivity> acts = activities();
        for (int i = 0; i < acts.size(); i++) if (bounds(i).contains(e.getPoint())) {
            IlvActivity a = acts.get(i);
            Calendar c = Calendar.getInstance(); c.setTime(getDate());
            return a.getStartTime().equals(a.getEndTime()) ? milestoneRenderer.getToolTipText(a, model, c, e) : activityRenderer.getToolTipText(a, model, c, e);
        }
        return null;
    }
}
