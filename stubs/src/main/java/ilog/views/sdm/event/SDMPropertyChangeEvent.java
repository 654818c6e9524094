// Stand-in for ILOG JViews (not served by any registry): tells that a property of a diagram object changed.
package ilog.views.sdm.event;

import ilog.views.sdm.model.IlvSDMModel;

public class SDMPropertyChangeEvent extends java.util.EventObject {
    private final Object object, oldValue, newValue;
    private final String propertyName;
    public SDMPropertyChangeEvent(IlvSDMModel model, Object object, String propertyName, Object oldValue, Object newValue) {
        super(model); this.object = object; this.propertyName = propertyName; this.oldValue = oldValue; this.newValue = newValue;
    }
    public IlvSDMModel getModel() { return (IlvSDMModel) getSource(); }
    public Object getObject() { return object; }
    public String getPropertyName() { return propertyName; }
    public Object getOldValue() { return oldValue; }
    public Object getNewValue() { return newValue; }
}
