// Stand-in for ILOG JViews (not served by any registry): IlvGraphLayout.
package ilog.views.graphlayout;

public abstract class IlvGraphLayout {
}
