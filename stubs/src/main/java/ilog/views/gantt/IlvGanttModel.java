// Stand-in for ILOG JViews (not served by any registry): IlvGanttModel.
package ilog.views.gantt;

public interface IlvGanttModel {
}
