// Stand-in for ILOG JViews (not served by any registry): IlvMultipleLayout.
package ilog.views.graphlayout.multiple;

public class IlvMultipleLayout extends ilog.views.graphlayout.IlvGraphLayout {
}
