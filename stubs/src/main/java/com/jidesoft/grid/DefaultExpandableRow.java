// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

/** An expandable row keeping its parent and children; read-only unless a subclass says otherwise. */
public abstract class DefaultExpandableRow implements ExpandableRow {
    private ExpandableRow parent;
    /** The children; null until set, so subclasses may load them on first use. */
    protected List<Object> _children;
    private boolean expanded, adjusting;
    TreeTableModel<?> model;

    public abstract Object getValueAt(int column);
    public void setValueAt(Object value, int column) { }
    public boolean isCellEditable(int column) { return false; }
    public List<?> getChildren() { return _children; }

    public void setChildren(List<?> list) {
        _children = list == null ? null : new ArrayList<Object>(list);
        if (list != null)
            for (Object o : list) if (o instanceof ExpandableRow) ((ExpandableRow) o).setParent(this);
        changed();
    }

    /** The row's children as a list to change, made empty when it has none. */
    @SuppressWarnings("unchecked")
    static List<Object> kids(ExpandableRow r) {
        if (r.getChildren() == null) r.setChildren(new ArrayList<Object>());
        return (List<Object>) r.getChildren();
    }

    public void addChild(Object child) { addChild(getChildrenCount(), child); }

    public void addChild(int index, Object child) {
        kids(this).add(index, child);
        if (child instanceof ExpandableRow) ((ExpandableRow) child).setParent(this);
        changed();
    }

    public void removeChild(Object child) {
        List<?> l = getChildren();
        if (l != null && l.remove(child)) changed();
    }

    public boolean hasChildren() { return getChildrenCount() > 0; }
    public int getChildrenCount() { List<?> l = getChildren(); return l == null ? 0 : l.size(); }
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean e) { expanded = e; changed(); }
    public ExpandableRow getParent() { return parent; }
    public void setParent(ExpandableRow p) { parent = p; }

    /** While adjusting, changes to the children are shown only when adjusting ends. */
    public void setAdjusting(boolean b) { adjusting = b; changed(); }

    private void changed() { if (model != null && !adjusting) model.refresh(); }

    /** Tells the table showing this row that its values changed. */
    public void rowUpdated() { if (model != null) model.rowUpdated(this); }
}
