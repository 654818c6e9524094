// Stand-in for ILOG JViews (not served by any registry): IlvLongLinkLayout.
package ilog.views.graphlayout.link.longlink;

public class IlvLongLinkLayout extends ilog.views.graphlayout.IlvGraphLayout {
}
