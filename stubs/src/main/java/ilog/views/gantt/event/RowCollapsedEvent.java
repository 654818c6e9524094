// Stand-in for ILOG JViews (not served by any registry): tells that a row was collapsed.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;

public class RowCollapsedEvent extends RowEvent {
    public RowCollapsedEvent(Object source, IlvGanttModel model, IlvHierarchyNode collapsed) { super(source, model, collapsed); }
    public IlvHierarchyNode getCollapsedNode() { return getNode(); }
}
