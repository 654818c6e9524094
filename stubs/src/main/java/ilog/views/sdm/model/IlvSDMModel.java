// Stand-in for ILOG JViews (not served by any registry): a diagram data model: objects, links, hierarchy and properties.
package ilog.views.sdm.model;

import ilog.views.sdm.event.SDMPropertyChangeListener;
import java.util.Enumeration;

public interface IlvSDMModel {
    Enumeration<?> getObjects();
    Enumeration<?> getChildren(Object node);
    Object getParent(Object node);
    boolean isLink(Object obj);
    Object getFrom(Object link);
    Object getTo(Object link);
    String getID(Object obj);
    Object getObject(String id);
    String getTag(Object obj);
    void addSDMPropertyChangeListener(SDMPropertyChangeListener l);
    void removeSDMPropertyChangeListener(SDMPropertyChangeListener l);
    void addModelListener(Runnable l);
}
