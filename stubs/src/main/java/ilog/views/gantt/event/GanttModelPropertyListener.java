// Stand-in for ILOG JViews (not served by any registry): GanttModelPropertyListener.
package ilog.views.gantt.event;

public interface GanttModelPropertyListener extends java.util.EventListener {
}
