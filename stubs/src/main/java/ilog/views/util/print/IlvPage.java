// Stand-in for ILOG JViews (not served by any registry): IlvPage.
package ilog.views.util.print;

public class IlvPage {
}
