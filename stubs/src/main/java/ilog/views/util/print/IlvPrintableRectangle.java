// Stand-in for ILOG JViews (not served by any registry): IlvPrintableRectangle.
package ilog.views.util.print;

public class IlvPrintableRectangle {
}
