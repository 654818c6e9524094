// Stand-in for ILOG JViews (not served by any registry): the footer of printed pages.
package ilog.views.util.print;

public class IlvFooter extends IlvHeaderFooter {
    public IlvFooter(String left, String center, String right) { super(left, center, right); }
}
