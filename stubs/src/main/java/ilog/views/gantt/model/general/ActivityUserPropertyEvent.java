// Stand-in for ILOG JViews (not served by any registry): tells that a user property of an activity changes.
package ilog.views.gantt.model.general;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.event.ActivityEvent;

public class ActivityUserPropertyEvent extends ActivityEvent {
    private final String propertyName;
    private final Object oldValue, newValue;
    public ActivityUserPropertyEvent(IlvActivity a, String propertyName, Object oldValue, Object newValue, boolean aboutToChange) {
        super(a, aboutToChange); this.propertyName = propertyName; this.oldValue = oldValue; this.newValue = newValue;
    }
    public String getPropertyName() { return propertyName; }
    public Object getOldValue() { return oldValue; }
    public Object getNewValue() { return newValue; }
}
