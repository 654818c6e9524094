// Stand-in for ILOG JViews (not served by any registry): IlvPrintableLine.
package ilog.views.util.print;

public class IlvPrintableLine {
}
