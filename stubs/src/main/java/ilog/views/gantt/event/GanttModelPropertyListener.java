// Stand-in for ILOG JViews (not served by any registry): listens to Gantt model property changes.
package ilog.views.gantt.event;

public interface GanttModelPropertyListener extends java.util.EventListener {
    void propertyChanged(GanttModelPropertyEvent event);
}
