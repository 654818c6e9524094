// Stand-in for ILOG JViews (not served by any registry): IlvHierarchyNode.
package ilog.views.gantt;

public interface IlvHierarchyNode {
}
