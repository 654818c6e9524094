// Stand-in for ILOG JViews (not served by any registry): the base of row events of a chart.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;

public class RowEvent extends java.util.EventObject {
    private final IlvGanttModel model;
    private final IlvHierarchyNode node;
    public RowEvent(Object source, IlvGanttModel model, IlvHierarchyNode node) { super(source); this.model = model; this.node = node; }
    public IlvGanttModel getGanttModel() { return model; }
    public IlvHierarchyNode getNode() { return node; }
}
