// Stand-in for ILOG JViews (not served by any registry): tells that child activities were removed.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import java.util.List;

public class ActivitiesRemovedEvent extends java.util.EventObject {
    private final IlvActivity parent;
    private final List<IlvActivity> children;
    public ActivitiesRemovedEvent(IlvGanttModel model, IlvActivity parent, List<IlvActivity> children) { super(model); this.parent = parent; this.children = children; }
    public IlvActivity getParent() { return parent; }
    public List<IlvActivity> getChildren() { return children; }
}
