// Stand-in for ILOG JViews (not served by any registry): a hierarchy chart showing activities as bars over time.
package ilog.views.gantt;

public class IlvGanttChart extends IlvHierarchyChart {
    public IlvGanttChart() {}
    public IlvGanttChart(IlvGanttModel model) { setGanttModel(model); }
}
