// Stand-in for ILOG JViews (not served by any registry): tells that a property of a Gantt model changed.
package ilog.views.gantt.event;

public class GanttModelPropertyEvent extends java.util.EventObject {
    private final String propertyName;
    private final Object oldValue, newValue;
    public GanttModelPropertyEvent(Object model, String propertyName, Object oldValue, Object newValue) { super(model); this.propertyName = propertyName; this.oldValue = oldValue; this.newValue = newValue; }
    public String getPropertyName() { return propertyName; }
    public Object getOldValue() { return oldValue; }
    public Object getNewValue() { return newValue; }
}
