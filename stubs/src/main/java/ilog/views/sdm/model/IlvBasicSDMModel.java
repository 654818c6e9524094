// Stand-in for ILOG JViews (not served by any registry): the base of diagram data models: ids, listeners and change notices (a change makes listeners reload).
package ilog.views.sdm.model;

import ilog.views.sdm.event.SDMPropertyChangeEvent;
import ilog.views.sdm.event.SDMPropertyChangeListener;
import java.util.*;

public class IlvBasicSDMModel implements IlvSDMModel {
    private final List<SDMPropertyChangeListener> propertyListeners = new ArrayList<>();
    private final List<Runnable> modelListeners = new ArrayList<>();

    public Enumeration<?> getObjects() { return Collections.emptyEnumeration(); }
    public Enumeration<?> getChildren(Object node) { return null; }
    public Object getParent(Object node) { return null; }
    public boolean isLink(Object obj) { return false; }
    public Object getFrom(Object link) { return null; }
    public Object getTo(Object link) { return null; }
    public String getTag(Object obj) { return null; }
    public String[] getObjectPropertyNames(Object obj) { return null; }
    public Object getObjectProperty(Object obj, String property) { return null; }
    public void clear() { fire(); }
    protected String getIDImpl(Object obj) { return obj == null ? null : Integer.toHexString(System.identityHashCode(obj)); }
    public String getID(Object obj) { return getIDImpl(obj); }
    public Object getObject(String id) {
        if (id == null) return null;
        Deque<Object> todo = new ArrayDeque<>(Collections.list(getObjects()));
        while (!todo.isEmpty()) {
            Object o = todo.pop();
            if (o == null) continue;
            if (id.equals(getID(o))) return o;
            Enumeration<?> c = getChildren(o);
            if (c != null) while (c.hasMoreElements()) todo.add(c.nextElement());
        }
        return null;
    }
    public void addSDMPropertyChangeListener(SDMPropertyChangeListener l) { propertyListeners.add(l); }
    public void removeSDMPropertyChangeListener(SDMPropertyChangeListener l) { propertyListeners.remove(l); }
    public void addModelListener(Runnable l) { modelListeners.add(l); }
    public void fireDataChanged(Object obj) { fire(); }
    public void fireObjectAdded(Object obj) { fire(); }
    public void fireObjectRemoved(Object obj) { fire(); }
    public void firePropertyChanged(Object obj, String property, Object oldValue, Object newValue) {
        SDMPropertyChangeEvent e = new SDMPropertyChangeEvent(this, obj, property, oldValue, newValue);
        for (SDMPropertyChangeListener l : new ArrayList<>(propertyListeners)) l.propertyChanged(e);
    }
    /**
     * Each change notice runs every Runnable with no event, so a listener learns nothing about
     * what changed, unlike JViews, whose model listeners get an event naming the object.
     */
    protected void fire() { for (Runnable l : new ArrayList<>(modelListeners)) l.run(); }
}
