// Stand-in for ILOG JViews (not served by any registry): listens to property changes of diagram objects.
package ilog.views.sdm.event;

public interface SDMPropertyChangeListener extends java.util.EventListener {
    void propertyChanged(SDMPropertyChangeEvent evt);
}
