// Stand-in for ILOG JViews (not served by any registry): IlvHierarchicalLayout.
package ilog.views.graphlayout.hierarchical;

public class IlvHierarchicalLayout extends ilog.views.graphlayout.IlvGraphLayout {
}
