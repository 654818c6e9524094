// Stand-in for ILOG JViews (not served by any registry): tells that a constraint was inserted.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvConstraint;

public class ConstraintInsertedEvent extends ConstraintEvent {
    public ConstraintInsertedEvent(Object source, IlvConstraint constraint) { super(source, constraint, false); }
}
