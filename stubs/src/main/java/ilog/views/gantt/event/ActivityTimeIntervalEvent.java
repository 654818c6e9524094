// Stand-in for ILOG JViews (not served by any registry): ActivityTimeIntervalEvent.
package ilog.views.gantt.event;

public class ActivityTimeIntervalEvent extends ActivityEvent {
}
