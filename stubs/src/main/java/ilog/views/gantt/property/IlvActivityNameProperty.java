// Stand-in for ILOG JViews (not served by any registry): the name property of an activity.
package ilog.views.gantt.property;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.event.ActivityEvent;

public class IlvActivityNameProperty extends IlvAbstractStringProperty {
    @Override public Class<?> getEventClass() { return ActivityEvent.class; }
    @Override protected Object getValueImpl(Object target) { return ((IlvActivity) target).getName(); }
    @Override protected void setValueImpl(Object target, Object value) { ((IlvActivity) target).setName(value == null ? null : value.toString()); }
}
