// Stand-in for ILOG JViews (not served by any registry): a row event of a chart.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;

public class RowMovedEvent extends RowEvent {
    public RowMovedEvent(Object source, IlvGanttModel model, IlvHierarchyNode node) { super(source, model, node); }
}
