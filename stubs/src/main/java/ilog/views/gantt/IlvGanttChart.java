// Stand-in for ILOG JViews (not served by any registry): IlvGanttChart.
package ilog.views.gantt;

public class IlvGanttChart extends IlvHierarchyChart {
}
