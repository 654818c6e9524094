// Stand-in for ILOG JViews (not served by any registry): a row of a hierarchy chart.
package ilog.views.gantt;

public interface IlvHierarchyNode {
    String getID();
    String getName();
}
