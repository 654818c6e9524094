// Stand-in for ILOG JViews (not served by any registry): ConstraintTypeEvent.
package ilog.views.gantt.event;

public class ConstraintTypeEvent extends ConstraintEvent {
}
