// Stand-in for ILOG JViews (not served by any registry): makes constraints between activities.
package ilog.views.gantt;

public interface IlvConstraintFactory {
    IlvConstraint createConstraint(IlvActivity from, IlvActivity to, IlvConstraintType type);
}
