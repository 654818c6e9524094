// Stand-in for ILOG JViews (not served by any registry): IlvDefaultGanttModel.
package ilog.views.gantt.model;

public class IlvDefaultGanttModel implements ilog.views.gantt.IlvGanttModel {
}
