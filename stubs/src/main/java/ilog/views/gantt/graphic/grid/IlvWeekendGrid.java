// Stand-in for ILOG JViews (not served by any registry): IlvWeekendGrid.
package ilog.views.gantt.graphic.grid;

public class IlvWeekendGrid extends IlvVerticalGanttGrid {
}
