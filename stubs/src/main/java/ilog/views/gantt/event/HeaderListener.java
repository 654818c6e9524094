// Stand-in for ILOG JViews (not served by any registry): listens to header height changes.
package ilog.views.gantt.event;

public interface HeaderListener extends java.util.EventListener {
    void headerHeightChanged(HeaderHeightChangedEvent event);
}
