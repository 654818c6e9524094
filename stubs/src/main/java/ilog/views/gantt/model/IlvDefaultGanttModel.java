// Stand-in for ILOG JViews (not served by any registry): a Gantt data model that keeps its activity tree and constraints in memory and tells its listeners of changes.
package ilog.views.gantt.model;

import ilog.views.gantt.*;
import ilog.views.gantt.event.*;
import java.util.*;

public class IlvDefaultGanttModel implements IlvGanttModel {
    private IlvActivity root;
    private final Map<IlvActivity, List<IlvActivity>> children = new HashMap<>();
    private final Map<IlvActivity, IlvActivity> parents = new HashMap<>();
    private final List<IlvConstraint> constraints = new ArrayList<>();
    private boolean adjusting;
    private final List<ActivityListener> activityListeners = new ArrayList<>();
    private final List<ActivityHierarchyListener> hierarchyListeners = new ArrayList<>();
    private final List<ConstraintListener> constraintListeners = new ArrayList<>();
    private final List<GanttModelPropertyListener> propertyListeners = new ArrayList<>();

    public IlvActivity getRootActivity() { return root; }
    public void setRootActivity(IlvActivity r) {
        Object old = root;
        children.clear(); parents.clear(); constraints.clear();
        root = r;
        if (r != null) { children.put(r, new ArrayList<>()); r.setGanttModelImpl(this); }
        GanttModelPropertyEvent e = new GanttModelPropertyEvent(this, "rootActivity", old, r);
        for (GanttModelPropertyListener l : new ArrayList<>(propertyListeners)) l.propertyChanged(e);
    }
    private List<IlvActivity> kids(IlvActivity a) { return children.computeIfAbsent(a, k -> new ArrayList<>()); }
    public void addActivity(IlvActivity a, IlvActivity parent) { addActivity(a, parent, parent == null ? 0 : kids(parent).size()); }
    public void addActivity(IlvActivity a, IlvActivity parent, int index) {
        if (parent == null) { setRootActivity(a); return; }
        List<IlvActivity> k = kids(parent);
        k.add(Math.max(0, Math.min(index, k.size())), a);
        parents.put(a, parent); kids(a); a.setGanttModelImpl(this);
        ActivitiesInsertedEvent e = new ActivitiesInsertedEvent(this, parent, Collections.singletonList(a));
        for (ActivityHierarchyListener l : new ArrayList<>(hierarchyListeners)) l.activitiesInserted(e);
    }
    public void removeActivity(IlvActivity a) {
        IlvActivity parent = parents.remove(a);
        if (parent == null) return;
        for (IlvActivity c : new ArrayList<>(kids(a))) removeActivity(c);
        kids(parent).remove(a); children.remove(a);
        constraints.removeIf(c -> c.getFromActivity() == a || c.getToActivity() == a);
        a.setGanttModelImpl(null);
        ActivitiesRemovedEvent e = new ActivitiesRemovedEvent(this, parent, Collections.singletonList(a));
        for (ActivityHierarchyListener l : new ArrayList<>(hierarchyListeners)) l.activitiesRemoved(e);
    }
    public void removeActivity(IlvActivity parent, int index) { removeActivity(getChildActivity(parent, index)); }
    public void moveActivity(IlvActivity a, IlvActivity newParent, int index) {
        IlvActivity old = parents.get(a);
        if (old == null || newParent == null) return;
        int oldIndex = kids(old).indexOf(a);
        kids(old).remove(a);
        if (old == newParent && oldIndex < index) index--;
        List<IlvActivity> k = kids(newParent);
        k.add(Math.max(0, Math.min(index, k.size())), a);
        parents.put(a, newParent);
        ActivityMovedEvent e = new ActivityMovedEvent(a, old, oldIndex, newParent, index);
        for (ActivityHierarchyListener l : new ArrayList<>(hierarchyListeners)) l.activityMoved(e);
    }
    public boolean contains(IlvActivity a) { return a != null && (a == root || parents.containsKey(a)); }
    public IlvActivity getParentActivity(IlvActivity a) { return parents.get(a); }
    public int getParentActivityIndex(IlvActivity a) { IlvActivity p = parents.get(a); return p == null ? -1 : kids(p).indexOf(a); }
    public int getChildActivityCount(IlvActivity p) { return p == null ? 0 : kids(p).size(); }
    public int getChildCount(IlvActivity p) { return getChildActivityCount(p); }
    public IlvActivity getChildActivity(IlvActivity p, int i) { return kids(p).get(i); }
    public IlvActivity getChild(IlvActivity p, int i) { return getChildActivity(p, i); }
    public int getChildIndex(IlvActivity p, IlvActivity c) { return kids(p).indexOf(c); }
    public Iterator<IlvActivity> childActivityIterator(IlvActivity p) { return new ArrayList<>(kids(p)).iterator(); }
    public void addConstraint(IlvConstraint c) {
        constraints.add(c); c.setGanttModelImpl(this);
        ConstraintEvent e = new ConstraintInsertedEvent(this, c);
        for (ConstraintListener l : new ArrayList<>(constraintListeners)) l.constraintChanged(e);
    }
    public void removeConstraint(IlvConstraint c) {
        if (!constraints.remove(c)) return;
        ConstraintEvent e = new ConstraintRemovedEvent(this, c);
        for (ConstraintListener l : new ArrayList<>(constraintListeners)) l.constraintChanged(e);
        c.setGanttModelImpl(null);
    }
    public void setConstraintType(IlvConstraint c, IlvConstraintType type) {
        ConstraintTypeEvent before = new ConstraintTypeEvent(this, c, c.getType(), type, true);
        for (ConstraintListener l : new ArrayList<>(constraintListeners)) l.constraintChanged(before);
        if (before.isVetoed()) return;
        IlvConstraintType old = c.getType();
        c.setType(type);
        ConstraintTypeEvent after = new ConstraintTypeEvent(this, c, old, type, false);
        for (ConstraintListener l : new ArrayList<>(constraintListeners)) l.constraintChanged(after);
    }
    public Iterator<IlvConstraint> constraintIterator() { return new ArrayList<>(constraints).iterator(); }
    public Iterator<IlvConstraint> constraintIteratorFromActivity(IlvActivity a) { List<IlvConstraint> r = new ArrayList<>(); for (IlvConstraint c : constraints) if (c.getFromActivity() == a) r.add(c); return r.iterator(); }
    public Iterator<IlvConstraint> constraintIteratorToActivity(IlvActivity a) { List<IlvConstraint> r = new ArrayList<>(); for (IlvConstraint c : constraints) if (c.getToActivity() == a) r.add(c); return r.iterator(); }
    public boolean isAdjusting() { return adjusting; }
    public void setAdjusting(boolean b) { adjusting = b; }
    public void fireActivityEvent(ActivityEvent e) {
        for (ActivityListener l : new ArrayList<>(activityListeners)) { l.activityChanged(e); if (e.isVetoed()) return; }
        for (IlvActivity p = parents.get(e.getActivity()); p != null; p = parents.get(p))
            if (p.getChildEventFilter() == null || p.getChildEventFilter().evaluate(e)) p.processChildEvent(e);
    }
    public void addActivityListener(ActivityListener l) { activityListeners.add(l); }
    public void removeActivityListener(ActivityListener l) { activityListeners.remove(l); }
    public void addActivityHierarchyListener(ActivityHierarchyListener l) { hierarchyListeners.add(l); }
    public void removeActivityHierarchyListener(ActivityHierarchyListener l) { hierarchyListeners.remove(l); }
    public void addConstraintListener(ConstraintListener l) { constraintListeners.add(l); }
    public void removeConstraintListener(ConstraintListener l) { constraintListeners.remove(l); }
    public void addGanttModelPropertyListener(GanttModelPropertyListener l) { propertyListeners.add(l); }
    public void removeGanttModelPropertyListener(GanttModelPropertyListener l) { propertyListeners.remove(l); }
}
