// Stand-in for ILOG JViews (not served by any registry): ActivityMovedEvent.
package ilog.views.gantt.event;

public class ActivityMovedEvent extends ActivityEvent {
}
