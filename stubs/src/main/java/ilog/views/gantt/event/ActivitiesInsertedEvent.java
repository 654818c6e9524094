// Stand-in for ILOG JViews (not served by any registry): ActivitiesInsertedEvent.
package ilog.views.gantt.event;

public class ActivitiesInsertedEvent extends java.util.EventObject {
}
