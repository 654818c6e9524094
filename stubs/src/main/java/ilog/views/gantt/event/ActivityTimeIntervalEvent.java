// Stand-in for ILOG JViews (not served by any registry): tells that the time interval of an activity changes.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvTimeInterval;

public class ActivityTimeIntervalEvent extends ActivityEvent {
    private final IlvTimeInterval oldInterval, newInterval;
    public ActivityTimeIntervalEvent(IlvActivity a, IlvTimeInterval oldInterval, IlvTimeInterval newInterval, boolean aboutToChange) {
        super(a, aboutToChange); this.oldInterval = oldInterval; this.newInterval = newInterval;
    }
}
