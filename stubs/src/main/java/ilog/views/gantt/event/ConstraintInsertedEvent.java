// Stand-in for ILOG JViews (not served by any registry): ConstraintInsertedEvent.
package ilog.views.gantt.event;

public class ConstraintInsertedEvent extends ConstraintEvent {
}
