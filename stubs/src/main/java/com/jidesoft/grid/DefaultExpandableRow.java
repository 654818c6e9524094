// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

/** An expandable row keeping its parent and children; read-only unless a subclass says otherwise. */
public abstract class DefaultExpandableRow implements ExpandableRow {
    private ExpandableRow parent;
    private final List<Object> children = new ArrayList<Object>();
    private boolean expanded;
    TreeTableModel<?> model;

    public abstract Object getValueAt(int column);
    public void setValueAt(Object value, int column) { }
    public boolean isCellEditable(int column) { return false; }
    public List<?> getChildren() { return children; }

    public void setChildren(List<?> list) {
        children.clear();
        if (list != null)
            for (Object o : list) {
                children.add(o);
                if (o instanceof ExpandableRow) ((ExpandableRow) o).setParent(this);
            }
        if (model != null) model.refresh();
    }

    public void addChild(Object child) {
        children.add(child);
        if (child instanceof ExpandableRow) ((ExpandableRow) child).setParent(this);
        if (model != null) model.refresh();
    }

    public void addChild(int index, Object child) {
        children.add(index, child);
        if (child instanceof ExpandableRow) ((ExpandableRow) child).setParent(this);
        if (model != null) model.refresh();
    }

    public boolean hasChildren() { return !getChildren().isEmpty(); }
    public int getChildrenCount() { return getChildren().size(); }
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean e) { expanded = e; if (model != null) model.refresh(); }
    public ExpandableRow getParent() { return parent; }
    public void setParent(ExpandableRow p) { parent = p; }

    /** Tells the table showing this row that its values changed. */
    public void rowUpdated() { if (model != null) model.rowUpdated(this); }
}
