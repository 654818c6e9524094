// Stand-in for ILOG JViews (not served by any registry): ConstraintRemovedEvent.
package ilog.views.gantt.event;

public class ConstraintRemovedEvent extends ConstraintEvent {
}
