// Stand-in for ILOG JViews (not served by any registry): listens to selection changes in a manager.
package ilog.views.event;

public interface ManagerSelectionListener extends java.util.EventListener {
    void selectionChanged(ManagerSelectionChangedEvent event);
}
