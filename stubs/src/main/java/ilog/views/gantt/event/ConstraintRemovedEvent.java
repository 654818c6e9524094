// Stand-in for ILOG JViews (not served by any registry): tells that a constraint was removed.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvConstraint;

public class ConstraintRemovedEvent extends ConstraintEvent {
    public ConstraintRemovedEvent(Object source, IlvConstraint constraint) { super(source, constraint, false); }
}
