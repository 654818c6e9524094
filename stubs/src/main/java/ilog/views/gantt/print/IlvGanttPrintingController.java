// Stand-in for ILOG JViews (not served by any registry): IlvGanttPrintingController.
package ilog.views.gantt.print;

public class IlvGanttPrintingController {
}
