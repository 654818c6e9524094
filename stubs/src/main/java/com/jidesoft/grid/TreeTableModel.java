// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;
import javax.swing.table.AbstractTableModel;

/**
 * A table model over a tree of rows: the visible rows are the children of a hidden, expanded root
 * (the original rows, which keep no parent) and the children of expanded rows.
 */
public abstract class TreeTableModel<T> extends AbstractTableModel {
    private final DefaultExpandableRow root = new DefaultExpandableRow() {
        public Object getValueAt(int column) { return null; }
    };
    private final List<Object> visible = new ArrayList<Object>();
    private final List<Integer> levels = new ArrayList<Integer>();
    private boolean autoExpand;

    public TreeTableModel() { root.setExpanded(true); root.setChildren(new ArrayList<Object>()); }

    public TreeTableModel(List<? extends T> rows) { this(); setOriginalRows(rows); }

    public void setOriginalRows(List<? extends T> rows) {
        DefaultExpandableRow.kids(root).clear();
        if (rows != null) DefaultExpandableRow.kids(root).addAll(rows);
        refresh();
    }

    @SuppressWarnings("unchecked")
    public List<T> getOriginalRows() { return (List<T>) (List<?>) DefaultExpandableRow.kids(root); }

    /** The hidden row whose children are the original rows. */
    public ExpandableRow getRoot() { return root; }

    /** With auto expand on, a row added under a collapsed parent expands the parent. */
    public void setAutoExpand(boolean b) { autoExpand = b; }

    void refresh() {
        rebuild();
        fireTableDataChanged();
    }

    private void rebuild() {
        visible.clear();
        levels.clear();
        for (Object r : DefaultExpandableRow.kids(root)) add(r, 0);
    }

    private void add(Object row, int level) {
        visible.add(row);
        levels.add(level);
        if (row instanceof DefaultExpandableRow) ((DefaultExpandableRow) row).model = this;
        if (row instanceof ExpandableRow && ((ExpandableRow) row).isExpanded()) {
            List<?> l = ((ExpandableRow) row).getChildren();
            if (l != null) for (Object c : l) add(c, level + 1);
        }
    }

    void rowUpdated(Object row) {
        int i = visible.indexOf(row);
        if (i >= 0) fireTableRowsUpdated(i, i);
    }

    /** Adds the row as a child of the parent (null: an original row) at the index. */
    public void addRow(ExpandableRow parent, int index, T row) {
        ExpandableRow p = parent == null ? root : parent;
        boolean expand = autoExpand && !p.isExpanded();
        if (expand) setExpandedQuietly(p, true);
        DefaultExpandableRow.kids(p).add(index, row);
        if (parent != null && row instanceof ExpandableRow) ((ExpandableRow) row).setParent(parent);
        int before = visible.size();
        rebuild();
        int i = visible.indexOf(row);
        if (expand || i < 0) fireTableDataChanged(); else fireTableRowsInserted(i, i + visible.size() - before - 1);
    }

    /** Removes the row, and the rows under it, from its parent. */
    public void removeRow(T row) {
        ExpandableRow p = row instanceof ExpandableRow ? ((ExpandableRow) row).getParent() : null;
        List<?> l = (p == null ? root : p).getChildren();
        if (l == null || !l.remove(row)) return;
        int i = visible.indexOf(row), before = visible.size();
        rebuild();
        if (i >= 0) fireTableRowsDeleted(i, i + before - visible.size() - 1); else rowUpdated(p);
    }

    public int getRowCount() { return visible.size(); }

    @SuppressWarnings("unchecked")
    public T getRowAt(int index) { return index < 0 || index >= visible.size() ? null : (T) visible.get(index); }

    public int getRowIndex(Object row) { return visible.indexOf(row); }

    /** How deep the row at the index is: 0 for a root. */
    public int getLevelAt(int index) { return levels.get(index); }

    private static void setExpandedQuietly(ExpandableRow r, boolean expand) {
        if (r instanceof DefaultExpandableRow) ((DefaultExpandableRow) r).model = null;
        r.setExpanded(expand);
    }

    public void expandRow(T row, boolean expand) {
        if (row instanceof ExpandableRow && ((ExpandableRow) row).isExpanded() != expand) {
            setExpandedQuietly((ExpandableRow) row, expand);
            refresh();
        }
    }

    public Object getValueAt(int row, int column) {
        Object r = getRowAt(row);
        return r instanceof ExpandableRow ? ((ExpandableRow) r).getValueAt(column) : null;
    }

    public void setValueAt(Object value, int row, int column) {
        Object r = getRowAt(row);
        if (r instanceof ExpandableRow) {
            ((ExpandableRow) r).setValueAt(value, column);
            fireTableCellUpdated(row, column);
        }
    }

    public boolean isCellEditable(int row, int column) {
        Object r = getRowAt(row);
        return r instanceof ExpandableRow && ((ExpandableRow) r).isCellEditable(column);
    }
}
