// Stand-in for ILOG JViews (not served by any registry): listens to time scrolling.
package ilog.views.gantt.event;

public interface TimeScrollListener extends java.util.EventListener {
    void minVisibleTimeChanged(TimeChangedEvent event);
    void maxVisibleTimeChanged(TimeChangedEvent event);
    void visibleTimeChanged(VisibleTimeChangedEvent event);
    void visibleDurationChanged(VisibleDurationChangedEvent event);
}
