// Stand-in for ILOG JViews (not served by any registry): IlvFooter.
package ilog.views.util.print;

public class IlvFooter extends IlvHeaderFooter {
}
