// Stand-in for ILOG JViews (not served by any registry): IlvHeader.
package ilog.views.util.print;

public class IlvHeader extends IlvHeaderFooter {
}
