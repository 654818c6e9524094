// Stand-in for ILOG JViews (not served by any registry): ActivitiesRemovedEvent.
package ilog.views.gantt.event;

public class ActivitiesRemovedEvent extends java.util.EventObject {
}
