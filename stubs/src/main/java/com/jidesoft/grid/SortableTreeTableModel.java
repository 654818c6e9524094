// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import java.util.*;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/** Shows another tree table model sorted by one column, sorting each row's children among themselves. */
public class SortableTreeTableModel<T> extends AbstractTableModel implements TableModelListener {
    private final TableModel actual;
    private int sortColumn = -1;
    private boolean ascending = true;
    private int[] order = new int[0];
    private int defaultSortableOption = 1;

    public SortableTreeTableModel(TableModel model) {
        actual = model;
        model.addTableModelListener(this);
        resort();
    }

    public TableModel getActualModel() { return actual; }
    public int getSortColumn() { return sortColumn; }
    public boolean isAscending() { return ascending; }
    /** 0 makes the columns unsortable by header clicks; any other value lets them be sorted. */
    public void setDefaultSortableOption(int option) { defaultSortableOption = option; }
    /**
     * The column argument is ignored, so every column follows the one default option, whereas
     * JIDE's sortable models also honour per-column sortable settings.
     */
    boolean isColumnSortable(int column) { return defaultSortableOption != 0; }

    /** Compares two rows of the actual model by the column's values; while sorting, row i here is actual row i. */
    @SuppressWarnings("unchecked")
    public int compare(int row1, int row2, int column) {
        Object a = actual.getValueAt(row1, column), b = actual.getValueAt(row2, column);
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable<Object>) a).compareTo(b);
        return a.toString().compareToIgnoreCase(b.toString());
    }

    public void sortColumn(int column, boolean asc) {
        sortColumn = column;
        ascending = asc;
        resort();
        fireTableDataChanged();
    }

    private void resort() {
        int n = actual.getRowCount();
        Map<Integer, List<Integer>> kids = new HashMap<Integer, List<Integer>>();
        TreeTableModel<?> tree = actual instanceof TreeTableModel ? (TreeTableModel<?>) actual : null;
        int[] parentAt = new int[64];
        order = new int[n];
        for (int i = 0; i < n; i++) order[i] = i;
        for (int i = 0; i < n; i++) {
            int level = tree == null ? 0 : tree.getLevelAt(i);
            if (level + 1 >= parentAt.length) parentAt = Arrays.copyOf(parentAt, level * 2 + 2);
            int parent = level == 0 ? -1 : parentAt[level - 1];
            parentAt[level] = i;
            List<Integer> l = kids.get(parent);
            if (l == null) kids.put(parent, l = new ArrayList<Integer>());
            l.add(i);
        }
        if (sortColumn >= 0)
            for (List<Integer> l : kids.values())
                Collections.sort(l, (x, y) -> ascending ? compare(x, y, sortColumn) : compare(y, x, sortColumn));
        int[] sorted = new int[n];
        flatten(kids, -1, sorted, new int[1]);
        order = sorted;
    }

    private void flatten(Map<Integer, List<Integer>> kids, int parent, int[] sorted, int[] at) {
        List<Integer> l = kids.get(parent);
        if (l != null) for (int i : l) { sorted[at[0]++] = i; flatten(kids, i, sorted, at); }
    }

    public void tableChanged(TableModelEvent e) {
        resort();
        fireTableChanged(new TableModelEvent(this));
    }

    public int getActualRowAt(int row) { return order[row]; }

    @SuppressWarnings("unchecked")
    public T getRowAt(int row) { return actual instanceof TreeTableModel ? (T) ((TreeTableModel<?>) actual).getRowAt(order[row]) : null; }

    public int getRowCount() { return order.length; }
    public int getColumnCount() { return actual.getColumnCount(); }
    public String getColumnName(int c) { return actual.getColumnName(c); }
    public Class<?> getColumnClass(int c) { return actual.getColumnClass(c); }
    public Object getValueAt(int r, int c) { return actual.getValueAt(order[r], c); }
    public void setValueAt(Object v, int r, int c) { actual.setValueAt(v, order[r], c); }
    public boolean isCellEditable(int r, int c) { return actual.isCellEditable(order[r], c); }
}
