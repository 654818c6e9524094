// Stand-in for ILOG JViews (not served by any registry): tells that the first visible time changed.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvTimeScrollable;
import java.util.Date;

public class VisibleTimeChangedEvent extends TimeChangedEvent {
    public VisibleTimeChangedEvent(IlvTimeScrollable source, Date oldTime, Date newTime) { super(source, oldTime, newTime); }
}
