// Stand-in for ILOG JViews (not served by any registry): ActivityUserPropertyEvent.
package ilog.views.gantt.model.general;

public class ActivityUserPropertyEvent extends ilog.views.gantt.event.ActivityEvent {
}
