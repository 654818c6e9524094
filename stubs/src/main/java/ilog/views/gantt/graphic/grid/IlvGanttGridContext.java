// Stand-in for ILOG JViews (not served by any registry): IlvGanttGridContext.
package ilog.views.gantt.graphic.grid;

public class IlvGanttGridContext {
}
