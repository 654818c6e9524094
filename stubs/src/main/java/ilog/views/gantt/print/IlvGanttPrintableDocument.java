// Stand-in for ILOG JViews (not served by any registry): IlvGanttPrintableDocument.
package ilog.views.gantt.print;

public class IlvGanttPrintableDocument extends ilog.views.util.print.IlvPrintableDocument {
}
