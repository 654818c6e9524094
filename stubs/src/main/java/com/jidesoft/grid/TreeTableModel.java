// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;
import javax.swing.table.AbstractTableModel;

/** A table model over a tree of rows: the visible rows are the roots and the children of expanded rows. */
public abstract class TreeTableModel<T> extends AbstractTableModel {
    private final List<T> roots = new ArrayList<T>();
    private final List<Object> visible = new ArrayList<Object>();
    private final List<Integer> levels = new ArrayList<Integer>();

    public TreeTableModel() { }

    public TreeTableModel(List<? extends T> rows) { setOriginalRows(rows); }

    public void setOriginalRows(List<? extends T> rows) {
        roots.clear();
        if (rows != null) roots.addAll(rows);
        refresh();
    }

    public List<T> getOriginalRows() { return roots; }

    void refresh() {
        visible.clear();
        levels.clear();
        for (T r : roots) add(r, 0);
        fireTableDataChanged();
    }

    private void add(Object row, int level) {
        visible.add(row);
        levels.add(level);
        if (row instanceof DefaultExpandableRow) ((DefaultExpandableRow) row).model = this;
        if (row instanceof ExpandableRow && ((ExpandableRow) row).isExpanded())
            for (Object c : ((ExpandableRow) row).getChildren()) add(c, level + 1);
    }

    void rowUpdated(Object row) {
        int i = visible.indexOf(row);
        if (i >= 0) fireTableRowsUpdated(i, i);
    }

    public int getRowCount() { return visible.size(); }

    @SuppressWarnings("unchecked")
    public T getRowAt(int index) { return index < 0 || index >= visible.size() ? null : (T) visible.get(index); }

    public int getRowIndex(Object row) { return visible.indexOf(row); }

    /** How deep the row at the index is: 0 for a root. */
    public int getLevelAt(int index) { return levels.get(index); }

    public void expandRow(T row, boolean expand) {
        if (row instanceof ExpandableRow) {
            ExpandableRow r = (ExpandableRow) row;
            if (r.isExpanded() != expand) {
                if (r instanceof DefaultExpandableRow) ((DefaultExpandableRow) r).model = null;
                r.setExpanded(expand);
                refresh();
            }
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
