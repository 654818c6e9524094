// Stand-in for ILOG JViews (not served by any registry): the shared row state of a chart's table and sheet: the model, which rows are expanded, shown, selected, and their heights.
package ilog.views.gantt;

import ilog.views.gantt.event.*;
import java.util.*;

public class IlvGanttConfiguration {
    private final Object owner;
    private IlvGanttModel model;
    private final Set<IlvHierarchyNode> expanded = new HashSet<>();
    private final Map<IlvHierarchyNode, Integer> heights = new HashMap<>();
    private final List<IlvHierarchyNode> rows = new ArrayList<>(), selected = new ArrayList<>();
    private final List<IlvConstraint> selectedConstraints = new ArrayList<>();
    private int rowHeight = 20;
    private int[] tops;
    private boolean rootRowVisible = true;
    private final List<SelectionListener> selectionListeners = new ArrayList<>();
    private final List<VerticalExpansionListener> expansionListeners = new ArrayList<>();
    private final List<Runnable> changeListeners = new ArrayList<>(), repaintListeners = new ArrayList<>();
    private final ActivityHierarchyListener hierarchyListener = new ActivityHierarchyListener() {
        public void activitiesInserted(ActivitiesInsertedEvent e) { update(); for (IlvActivity a : e.getChildren()) fireRows(new RowsInsertedEvent(owner, model, a)); }
        public void activitiesRemoved(ActivitiesRemovedEvent e) { selected.removeAll(e.getChildren()); update(); for (IlvActivity a : e.getChildren()) fireRows(new RowsRemovedEvent(owner, model, a)); }
        public void activityMoved(ActivityMovedEvent e) { update(); fireRows(new RowMovedEvent(owner, model, e.getActivity())); }
    };
    private final ActivityListener activityListener = e -> repaint();
    private final ConstraintListener constraintListener = e -> repaint();

    public IlvGanttConfiguration(Object owner) { this.owner = owner; }
    public IlvGanttModel getGanttModel() { return model; }
    public void setGanttModel(IlvGanttModel m) {
        if (model != null) { model.removeActivityHierarchyListener(hierarchyListener); model.removeActivityListener(activityListener); model.removeConstraintListener(constraintListener); }
        model = m; expanded.clear(); heights.clear(); selected.clear(); selectedConstraints.clear();
        if (m != null) { m.addActivityHierarchyListener(hierarchyListener); m.addActivityListener(activityListener); m.addConstraintListener(constraintListener); }
        update();
    }
    public void addChangeListener(Runnable r) { changeListeners.add(r); }
    /** Listeners told when rows keep their place but must be drawn again. */
    public void addRepaintListener(Runnable r) { repaintListeners.add(r); }
    void repaint() { for (Runnable r : new ArrayList<>(repaintListeners)) r.run(); }
    public void fireRowChanged(IlvHierarchyNode n) { repaint(); }
    void changed() {
        tops = null; for (Runnable r : new ArrayList<>(changeListeners)) r.run(); }
    public void update() {
        rows.clear();
        IlvActivity root = model == null ? null : model.getRootActivity();
        if (root != null) { if (rootRowVisible) rows.add(root); if (!rootRowVisible || expanded.contains(root)) addChildren(root); }
        changed();
    }
    private void addChildren(IlvActivity a) {
        for (int i = 0; i < model.getChildActivityCount(a); i++) { IlvActivity c = model.getChildActivity(a, i); rows.add(c); if (expanded.contains(c)) addChildren(c); }
    }
    public IlvHierarchyNode getRootRow() { return model == null ? null : model.getRootActivity(); }
    public boolean isRootRowVisible() { return rootRowVisible; }
    public void setRootRowVisible(boolean b) { rootRowVisible = b; update(); }
    public int getRowCount() { return rows.size(); }
    public IlvHierarchyNode getRow(int i) { return i >= 0 && i < rows.size() ? rows.get(i) : null; }
    public int getRowIndex(IlvHierarchyNode n) { return rows.indexOf(n); }
    public int getRowHeight() { return rowHeight; }
    public void setRowHeight(int h) { if (rowHeight != h) { rowHeight = h; changed(); } }
    public int getRowHeight(IlvHierarchyNode n) { Integer h = heights.get(n); return h == null ? rowHeight : h; }
    public void setRowHeight(IlvHierarchyNode n, int h) { if (getRowHeight(n) == h) return; heights.put(n, h); changed(); fireRows(new RowHeightChangedEvent(owner, model, n)); }
    private int[] tops() {
        if (tops == null) { int[] t = new int[rows.size() + 1]; for (int i = 0; i < rows.size(); i++) t[i + 1] = t[i] + getRowHeight(rows.get(i)); tops = t; }
        return tops;
    }
    public int getRowTop(int index) { int[] t = tops(); return t[Math.max(0, Math.min(index, t.length - 1))]; }
    public int getTotalHeight() { return getRowTop(rows.size()); }
    public int getRowIndexAtPosition(int y) {
        int[] t = tops();
        if (y < 0 || y >= t[t.length - 1]) return -1;
        int i = java.util.Arrays.binarySearch(t, y);
        return i >= 0 ? i : -i - 2;
    }
    public int getLevel(IlvHierarchyNode n) { int l = 0; for (IlvActivity p = model.getParentActivity((IlvActivity) n); p != null; p = model.getParentActivity(p)) l++; return rootRowVisible ? l : l - 1; }
    public boolean isLeaf(IlvHierarchyNode n) { return model.getChildActivityCount((IlvActivity) n) == 0; }
    public boolean isRowExpanded(IlvHierarchyNode n) { return expanded.contains(n); }
    public void expandRow(IlvHierarchyNode n) {
        if (n == null || !expanded.add(n)) return;
        update();
        IlvActivity a = (IlvActivity) n;
        fireRows(new RowExpandedEvent(owner, model, n, model.getChildActivityCount(a) > 0 ? model.getChildActivity(a, 0) : null));
    }
    public void collapseRow(IlvHierarchyNode n) { if (n != null && expanded.remove(n)) { update(); fireRows(new RowCollapsedEvent(owner, model, n)); } }
    public void expandAllRows() { if (getRootRow() != null) expandAllRows(getRootRow()); }
    public void expandAllRows(IlvHierarchyNode n) {
        Deque<IlvActivity> todo = new ArrayDeque<>(); todo.add((IlvActivity) n);
        while (!todo.isEmpty()) { IlvActivity a = todo.pop(); if (model.getChildActivityCount(a) > 0) { expanded.add(a); for (int i = 0; i < model.getChildActivityCount(a); i++) todo.add(model.getChildActivity(a, i)); } }
        update();
    }
    public void makeRowVisible(IlvHierarchyNode n) {
        boolean change = false;
        for (IlvActivity p = model.getParentActivity((IlvActivity) n); p != null; p = model.getParentActivity(p)) change |= expanded.add(p);
        if (change) update();
    }
    public IlvHierarchyNode[] getSelectedRows() { return selected.toArray(new IlvHierarchyNode[0]); }
    public boolean isRowSelected(IlvHierarchyNode n) { return selected.contains(n); }
    public void selectRow(IlvHierarchyNode n, boolean select) {
        if (n == null || (select ? selected.contains(n) || !selected.add(n) : !selected.remove(n))) return;
        fireSelection();
    }
    public void selectRow(int i, boolean select) { selectRow(getRow(i), select); }
    public void deSelectAllRows() { if (selected.isEmpty() && selectedConstraints.isEmpty()) return; selected.clear(); selectedConstraints.clear(); fireSelection(); }
    public void select(IlvConstraint c, boolean select) { if (select ? selectedConstraints.add(c) : selectedConstraints.remove(c)) fireSelection(); }
    public IlvConstraint[] getSelectedConstraints() { return selectedConstraints.toArray(new IlvConstraint[0]); }
    void fireSelection() { changed(); repaint(); SelectionEvent e = new SelectionEvent(owner, false); for (SelectionListener l : new ArrayList<>(selectionListeners)) l.selectionChanged(e); }
    public void addSelectionListener(SelectionListener l) { selectionListeners.add(l); }
    public void removeSelectionListener(SelectionListener l) { selectionListeners.remove(l); }
    public void addVerticalExpansionListener(VerticalExpansionListener l) { expansionListeners.add(l); }
    public void removeVerticalExpansionListener(VerticalExpansionListener l) { expansionListeners.remove(l); }
    private void fireRows(RowEvent e) {
        for (VerticalExpansionListener l : new ArrayList<>(expansionListeners)) {
            if (e instanceof RowExpandedEvent) l.rowExpanded((RowExpandedEvent) e);
            else if (e instanceof RowCollapsedEvent) l.rowCollapsed((RowCollapsedEvent) e);
            else if (e instanceof RowHeightChangedEvent) l.rowHeightChanged((RowHeightChangedEvent) e);
            else if (e instanceof RowMovedEvent) l.rowMoved((RowMovedEvent) e);
            else if (e instanceof RowsInsertedEvent) l.rowsInserted((RowsInsertedEvent) e);
            else if (e instanceof RowsRemovedEvent) l.rowsRemoved((RowsRemovedEvent) e);
        }
    }
}
