// Stand-in for ILOG JViews (not served by any registry): IlvPopupMenuManager.
package ilog.views.swing;

public class IlvPopupMenuManager {
}
