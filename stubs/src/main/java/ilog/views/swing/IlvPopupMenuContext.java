// Stand-in for ILOG JViews (not served by any registry): IlvPopupMenuContext.
package ilog.views.swing;

public class IlvPopupMenuContext {
}
