// Stand-in for ILOG JViews (not served by any registry): IlvHorizontalGanttGrid.
package ilog.views.gantt.graphic.grid;

public class IlvHorizontalGanttGrid {
}
