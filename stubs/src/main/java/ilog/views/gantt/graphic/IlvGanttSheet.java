// Stand-in for ILOG JViews (not served by any registry): IlvGanttSheet.
package ilog.views.gantt.graphic;

public class IlvGanttSheet extends ilog.views.IlvManagerView {
}
