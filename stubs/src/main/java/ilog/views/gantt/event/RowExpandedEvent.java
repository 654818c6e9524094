// Stand-in for ILOG JViews (not served by any registry): tells that a row was expanded.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;

public class RowExpandedEvent extends RowEvent {
    private final IlvHierarchyNode firstVisible;
    public RowExpandedEvent(Object source, IlvGanttModel model, IlvHierarchyNode expanded, IlvHierarchyNode firstVisible) { super(source, model, expanded); this.firstVisible = firstVisible; }
    public IlvHierarchyNode getFirstExpandedNode() { return getNode(); }
    public IlvHierarchyNode getFirstVisibleNode() { return firstVisible; }
}
