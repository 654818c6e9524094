// Stand-in for ILOG JViews (not served by any registry): tells that an activity moved in the tree.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvActivity;

public class ActivityMovedEvent extends ActivityEvent {
    private final IlvActivity oldParent, newParent;
    private final int oldIndex, newIndex;
    public ActivityMovedEvent(IlvActivity a, IlvActivity oldParent, int oldIndex, IlvActivity newParent, int newIndex) {
        super(a); this.oldParent = oldParent; this.oldIndex = oldIndex; this.newParent = newParent; this.newIndex = newIndex;
    }
}
