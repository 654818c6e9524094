// Stand-in for ILOG JViews (not served by any registry): tells that the visible duration changed.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvTimeScrollable;

public class VisibleDurationChangedEvent extends java.util.EventObject {
    private final IlvDuration oldDuration, newDuration;
    public VisibleDurationChangedEvent(IlvTimeScrollable source, IlvDuration oldDuration, IlvDuration newDuration) { super(source); this.oldDuration = oldDuration; this.newDuration = newDuration; }
    public IlvTimeScrollable getTimeScrollable() { return (IlvTimeScrollable) getSource(); }
}
