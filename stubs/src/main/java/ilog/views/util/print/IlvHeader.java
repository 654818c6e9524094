// Stand-in for ILOG JViews (not served by any registry): the header of printed pages.
package ilog.views.util.print;

public class IlvHeader extends IlvHeaderFooter {
    public IlvHeader(String left, String center, String right) { super(left, center, right); }
}
