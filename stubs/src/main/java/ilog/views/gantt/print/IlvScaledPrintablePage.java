// Stand-in for ILOG JViews (not served by any registry): IlvScaledPrintablePage.
package ilog.views.gantt.print;

public class IlvScaledPrintablePage extends ilog.views.util.print.IlvPage {
}
