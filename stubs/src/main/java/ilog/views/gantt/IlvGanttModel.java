// Stand-in for ILOG JViews (not served by any registry): the data of a Gantt chart: a tree of activities and the constraints between them.
package ilog.views.gantt;

import ilog.views.gantt.event.*;
import java.util.Iterator;

public interface IlvGanttModel {
    IlvActivity getRootActivity();
    void setRootActivity(IlvActivity root);
    void addActivity(IlvActivity activity, IlvActivity parent);
    void addActivity(IlvActivity activity, IlvActivity parent, int index);
    void removeActivity(IlvActivity activity);
    void removeActivity(IlvActivity parent, int index);
    void moveActivity(IlvActivity activity, IlvActivity newParent, int index);
    boolean contains(IlvActivity activity);
    IlvActivity getParentActivity(IlvActivity activity);
    int getParentActivityIndex(IlvActivity activity);
    int getChildActivityCount(IlvActivity parent);
    int getChildCount(IlvActivity parent);
    IlvActivity getChildActivity(IlvActivity parent, int index);
    IlvActivity getChild(IlvActivity parent, int index);
    int getChildIndex(IlvActivity parent, IlvActivity child);
    Iterator<IlvActivity> childActivityIterator(IlvActivity parent);
    void addConstraint(IlvConstraint constraint);
    void removeConstraint(IlvConstraint constraint);
    Iterator<IlvConstraint> constraintIterator();
    Iterator<IlvConstraint> constraintIteratorFromActivity(IlvActivity activity);
    Iterator<IlvConstraint> constraintIteratorToActivity(IlvActivity activity);
    boolean isAdjusting();
    void setAdjusting(boolean adjusting);
    void fireActivityEvent(ActivityEvent event);
    void addActivityListener(ActivityListener l);
    void removeActivityListener(ActivityListener l);
    void addActivityHierarchyListener(ActivityHierarchyListener l);
    void removeActivityHierarchyListener(ActivityHierarchyListener l);
    void addConstraintListener(ConstraintListener l);
    void removeConstraintListener(ConstraintListener l);
    void addGanttModelPropertyListener(GanttModelPropertyListener l);
    void removeGanttModelPropertyListener(GanttModelPropertyListener l);
}
