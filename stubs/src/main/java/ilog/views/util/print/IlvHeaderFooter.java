// Stand-in for ILOG JViews (not served by any registry): IlvHeaderFooter.
package ilog.views.util.print;

public class IlvHeaderFooter {
}
