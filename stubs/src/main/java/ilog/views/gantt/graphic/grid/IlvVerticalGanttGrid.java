// Stand-in for ILOG JViews (not served by any registry): IlvVerticalGanttGrid.
package ilog.views.gantt.graphic.grid;

public class IlvVerticalGanttGrid {
}
