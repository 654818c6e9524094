// Stand-in for ILOG JViews (not served by any registry): IlvGanttConfiguration.
package ilog.views.gantt;

public class IlvGanttConfiguration {
}
