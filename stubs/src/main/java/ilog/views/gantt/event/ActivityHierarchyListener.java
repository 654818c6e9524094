// Stand-in for ILOG JViews (not served by any registry): listens to changes of the activity tree.
package ilog.views.gantt.event;

public interface ActivityHierarchyListener extends java.util.EventListener {
    void activitiesInserted(ActivitiesInsertedEvent event);
    void activitiesRemoved(ActivitiesRemovedEvent event);
    void activityMoved(ActivityMovedEvent event);
}
