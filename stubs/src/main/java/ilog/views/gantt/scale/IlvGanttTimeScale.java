// Stand-in for ILOG JViews (not served by any registry): IlvGanttTimeScale.
package ilog.views.gantt.scale;

public class IlvGanttTimeScale extends IlvTimeScale {
}
