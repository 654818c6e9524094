// Stand-in for ILOG JViews (not served by any registry): IlvGanttComponentManager.
package ilog.views.gantt;

public class IlvGanttComponentManager {
}
