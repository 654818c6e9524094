// Stand-in for ILOG JViews (not served by any registry): reads and writes a string property of an activity.
package ilog.views.gantt.property;

public abstract class IlvAbstractStringProperty {
    public Class<?> getEventClass() { return null; }
    public String getValue(Object target) { Object v = getValueImpl(target); return v == null ? null : v.toString(); }
    public void setValue(Object target, Object value) throws java.text.ParseException { setValueImpl(target, value); }
    protected abstract Object getValueImpl(Object target);
    protected void setValueImpl(Object target, Object value) throws java.text.ParseException {}
}
