// Stand-in for ILOG JViews (not served by any registry): IlvGanttDocumentSetupDialog.
package ilog.views.gantt.print;

public class IlvGanttDocumentSetupDialog extends ilog.views.util.print.IlvDocumentSetupDialog {
}
