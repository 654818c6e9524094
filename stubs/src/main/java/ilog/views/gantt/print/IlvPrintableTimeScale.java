// Stand-in for ILOG JViews (not served by any registry): IlvPrintableTimeScale.
package ilog.views.gantt.print;

public class IlvPrintableTimeScale {
}
