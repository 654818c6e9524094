// Stand-in for ILOG JViews (not served by any registry): listens to activity changes.
package ilog.views.gantt.event;

public interface ActivityListener extends java.util.EventListener {
    void activityChanged(ActivityEvent event);
}
