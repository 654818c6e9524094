// Stand-in for ILOG JViews (not served by any registry): ActivityHierarchyListener.
package ilog.views.gantt.event;

public interface ActivityHierarchyListener extends java.util.EventListener {
}
