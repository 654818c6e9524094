// Stand-in for ILOG JViews (not served by any registry): fits the time window of a chart to the span of its activities.
package ilog.views.gantt.action;

import ilog.views.gantt.*;
import java.awt.event.ActionEvent;
import javax.swing.KeyStroke;

public class IlvZoomToFitAction extends IlvAction {
    private final IlvHierarchyChart chart;
    public IlvZoomToFitAction(IlvHierarchyChart chart, String name, KeyStroke accelerator, String shortDescription, String longDescription) {
        super(name, null, accelerator, shortDescription, longDescription);
        this.chart = chart;
    }
    public void actionPerformed(ActionEvent e) {
        IlvGanttModel m = chart.getGanttModel();
        if (m == null || m.getRootActivity() == null) return;
        long min = Long.MAX_VALUE, max = Long.MIN_VALUE;
        java.util.Deque<IlvActivity> todo = new java.util.ArrayDeque<>(); todo.add(m.getRootActivity());
        while (!todo.isEmpty()) {
            IlvActivity a = todo.pop();
            for (int i = 0; i < m.getChildActivityCount(a); i++) todo.add(m.getChildActivity(a, i));
            if (a.getStartTime() != null) min = Math.min(min, a.getStartTime().getTime());
            if (a.getEndTime() != null) max = Math.max(max, a.getEndTime().getTime());
        }
        if (min < max) { long pad = (max - min) / 20; chart.setVisibleInterval(new java.util.Date(min - pad), new IlvDuration(max - min + 2 * pad)); }
    }
}
