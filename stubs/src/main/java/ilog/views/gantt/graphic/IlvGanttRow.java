// Stand-in for ILOG JViews (not served by any registry): IlvGanttRow.
package ilog.views.gantt.graphic;

public class IlvGanttRow {
}
