// Stand-in for ILOG JViews (not served by any registry): tells that a time bound of a time scrollable changed.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvTimeScrollable;
import java.util.Date;

public class TimeChangedEvent extends java.util.EventObject {
    private final Date oldTime, newTime;
    public TimeChangedEvent(IlvTimeScrollable source, Date oldTime, Date newTime) { super(source); this.oldTime = oldTime; this.newTime = newTime; }
    public IlvTimeScrollable getTimeScrollable() { return (IlvTimeScrollable) getSource(); }
}
