// Stand-in for ILOG JViews (not served by any registry): a constraint (link) between two activities.
package ilog.views.gantt;

public interface IlvConstraint {
    IlvActivity getFromActivity();
    IlvActivity getToActivity();
    IlvConstraintType getType();
    void setType(IlvConstraintType type);
    void setGanttModelImpl(IlvGanttModel model);
}
