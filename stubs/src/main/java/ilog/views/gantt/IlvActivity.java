// Stand-in for ILOG JViews (not served by any registry): IlvActivity.
package ilog.views.gantt;

public interface IlvActivity extends IlvHierarchyNode {
}
