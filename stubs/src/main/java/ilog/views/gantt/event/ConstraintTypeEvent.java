// Stand-in for ILOG JViews (not served by any registry): tells that the type of a constraint changes.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvConstraintType;

public class ConstraintTypeEvent extends ConstraintEvent {
    private final IlvConstraintType oldType, newType;
    public ConstraintTypeEvent(Object source, IlvConstraint c, IlvConstraintType oldType, IlvConstraintType newType, boolean aboutToChange) { super(source, c, aboutToChange); this.oldType = oldType; this.newType = newType; }
}
