// Stand-in for ILOG JViews (not served by any registry): IlvPrintableTableHeader.
package ilog.views.util.print;

public class IlvPrintableTableHeader {
}
