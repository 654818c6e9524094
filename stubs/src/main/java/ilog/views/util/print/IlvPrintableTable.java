// Stand-in for ILOG JViews (not served by any registry): IlvPrintableTable.
package ilog.views.util.print;

public class IlvPrintableTable {
}
