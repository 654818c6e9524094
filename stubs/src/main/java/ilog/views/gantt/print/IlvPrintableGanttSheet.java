// Stand-in for ILOG JViews (not served by any registry): IlvPrintableGanttSheet.
package ilog.views.gantt.print;

public class IlvPrintableGanttSheet {
}
