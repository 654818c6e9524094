// Stand-in for ILOG JViews (not served by any registry): tells that a constraint changed.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvConstraint;

public class ConstraintEvent extends java.util.EventObject {
    private final IlvConstraint constraint;
    private final boolean aboutToChange;
    private boolean vetoed;
    public ConstraintEvent(Object source, IlvConstraint constraint, boolean aboutToChange) { super(source); this.constraint = constraint; this.aboutToChange = aboutToChange; }
    public IlvConstraint getConstraint() { return constraint; }
    public boolean isAboutToChangeEvent() { return aboutToChange; }
    public boolean isChangedEvent() { return !aboutToChange; }
    public void consume() { vetoed = true; }
    public boolean isVetoed() { return vetoed; }
}
