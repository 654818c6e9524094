// Stand-in for ILOG JViews (not served by any registry): binds extra tables and scroll panes to a chart's rows, selection and vertical scrolling.
package ilog.views.gantt;

import ilog.views.gantt.swing.IlvJTable;
import javax.swing.JScrollPane;

public class IlvGanttComponentManager {
    private final IlvHierarchyChart chart;
    public IlvGanttComponentManager(IlvHierarchyChart chart) { this.chart = chart; }
    public void addVerticalExpandable(IlvJTable table) { table.setGanttConfiguration(chart.getGanttConfiguration()); }
    public void addSelectable(IlvJTable table) { if (table.getGanttConfiguration() == null) table.setGanttConfiguration(chart.getGanttConfiguration()); }
    public void addVerticalScrollable(JScrollPane pane) { chart.syncVertical(pane); }
}
