// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import com.jidesoft.validation.ValidationResult;
import java.awt.*;
import java.awt.event.*;
import java.util.Vector;
import javax.swing.*;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.*;
import javax.swing.text.JTextComponent;

/**
 * A table whose expandable model column (the first by default) is a tree: rows of a TreeTableModel (directly or under a
 * SortableTreeTableModel) expand and collapse by clicking their handle, or by double-clicking.
 */
public class TreeTable extends JTable {
    private final TreeTableCellRenderer treeRenderer = new TreeTableCellRenderer();
    private boolean showTreeLines = true, sortingEnabled, doubleClickEnabled = true, editorManagerEnabled = true, rendererManagerEnabled = true;
    private boolean showSortOrderNumber = true, scrollOnRowHeight, changing;
    boolean expandIconVisible = true;
    /** Set before the fields are initialised (the model is set in the constructor), so false means clear. */
    private boolean keepSelection;
    private int expandableColumn, clickCountToStart = 1;
    private Object[] selectedRows;

    public TreeTable() { init(); }
    public TreeTable(TableModel dm) { super(dm); init(); }
    public TreeTable(TableModel dm, TableColumnModel cm) { super(dm, cm); init(); }
    public TreeTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) { super(dm, cm, sm); init(); }
    public TreeTable(int rows, int columns) { super(rows, columns); init(); }
    public TreeTable(Object[][] rowData, Object[] columnNames) { super(rowData, columnNames); init(); }
    public TreeTable(Vector rowData, Vector columnNames) { super(rowData, columnNames); init(); }

    private void init() {
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint()), col = columnAtPoint(e.getPoint());
                if (row < 0 || col < 0 || convertColumnIndexToModel(col) != expandableColumn) return;
                Rectangle cell = getCellRect(row, col, false);
                int handleEnd = cell.x + (levelAt(row) + 1) * TreeTableCellRenderer.INDENT;
                if ((e.getClickCount() == 1 && e.getX() < handleEnd) || (doubleClickEnabled && e.getClickCount() == 2)) toggle(row);
            }
        });
        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (!sortingEnabled || !(getModel() instanceof SortableTreeTableModel)) return;
                int col = convertColumnIndexToModel(columnAtPoint(e.getPoint()));
                SortableTreeTableModel<?> m = (SortableTreeTableModel<?>) getModel();
                // Only one column is ever sorted here. A click on another column sorts it
                // ascending, and a click on the sorted column flips its direction, whereas JIDE's
                // sortable models can also keep several sort columns at once.
                if (col >= 0 && m.isColumnSortable(col)) m.sortColumn(col, m.getSortColumn() != col || !m.isAscending());
                getTableHeader().repaint();
            }
        });
        final TableCellRenderer header = getTableHeader().getDefaultRenderer();
        getTableHeader().setDefaultRenderer((t, v, sel, focus, r, c) -> {
            if (getModel() instanceof SortableTreeTableModel) {
                SortableTreeTableModel<?> m = (SortableTreeTableModel<?>) getModel();
                if (m.getSortColumn() >= 0 && convertColumnIndexToModel(c) == m.getSortColumn())
                    v = v + (m.isAscending() ? " \u25b2" : " \u25bc") + (showSortOrderNumber ? "1" : "");
            }
            return header.getTableCellRendererComponent(t, v, sel, focus, r, c);
        });
    }

    private void toggle(int row) {
        Object r = getRowAt(row);
        if (r instanceof ExpandableRow && ((ExpandableRow) r).hasChildren()) expandRow(row, !((ExpandableRow) r).isExpanded());
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn c = getColumnModel().getColumn(column);
        if (convertColumnIndexToModel(column) == expandableColumn && c.getCellRenderer() == null) return treeRenderer;
        return super.getCellRenderer(row, column);
    }

    /** The model under any sorting wrapper. */
    public TableModel getTreeTableModel() { return TableModelWrapperUtils.getActualTableModel(getModel()); }

    private TreeTableModel<?> tree() {
        TableModel m = getTreeTableModel();
        return m instanceof TreeTableModel ? (TreeTableModel<?>) m : null;
    }

    private int actualRow(int row) {
        return getModel() instanceof SortableTreeTableModel ? ((SortableTreeTableModel<?>) getModel()).getActualRowAt(row) : row;
    }

    int levelAt(int row) {
        TreeTableModel<?> m = tree();
        return m == null || row < 0 || row >= getRowCount() ? 0 : m.getLevelAt(actualRow(convertRowIndexToModel(row)));
    }

    /** The row object shown at the view row, or null for a plain table model. */
    public Object getRowAt(int row) {
        TreeTableModel<?> m = tree();
        return m == null || row < 0 || row >= getRowCount() ? null : m.getRowAt(actualRow(convertRowIndexToModel(row)));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void expandRow(int row, boolean expand) {
        TreeTableModel m = tree();
        Object r = getRowAt(row);
        if (m != null && r != null) m.expandRow(r, expand);
    }

    /** The view row showing the object, or -1. */
    public int getRowIndex(Object rowObject) {
        for (int i = 0; i < getRowCount(); i++) if (getRowAt(i) == rowObject) return i;
        return -1;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void expandFirstLevel() {
        TreeTableModel m = tree();
        if (m != null) for (Object r : new java.util.ArrayList<Object>(m.getOriginalRows())) m.expandRow(r, true);
    }

    /** Selects the row showing the given object and scrolls to it. */
    public void setSelectedRow(Object rowObject) {
        for (int i = 0; i < getRowCount(); i++)
            if (getRowAt(i) == rowObject) {
                setRowSelectionInterval(i, i);
                TableUtils.ensureRowVisible(this, i);
                return;
            }
        clearSelection();
    }

    public void setShowTreeLines(boolean b) { showTreeLines = b; repaint(); }
    public boolean isShowTreeLines() { return showTreeLines; }
    public void setSortingEnabled(boolean b) { sortingEnabled = b; }
    public void setSortable(boolean b) { sortingEnabled = b; }
    public void setShowSortOrderNumber(boolean b) { showSortOrderNumber = b; getTableHeader().repaint(); }
    /** The model column drawn as the tree; -1 for none. */
    public int getExpandableColumn() { return expandableColumn; }
    public void setExpandableColumn(int column) { expandableColumn = column; repaint(); }
    public void setExpandIconVisible(boolean b) { expandIconVisible = b; repaint(); }
    public void setClickCountToStart(int n) { clickCountToStart = n; }
    public void setClearSelectionOnTableDataChanges(boolean b) { keepSelection = !b; }
    public void setScrollRowWhenRowHeightChanges(boolean b) { scrollOnRowHeight = b; }

    /** A mouse press starts editing only after the set number of clicks. */
    public boolean editCellAt(int row, int column, java.util.EventObject e) {
        if (e instanceof MouseEvent && ((MouseEvent) e).getClickCount() < clickCountToStart) return false;
        return super.editCellAt(row, column, e);
    }

    public void setRowHeight(int row, int height) {
        super.setRowHeight(row, height);
        if (scrollOnRowHeight) TableUtils.ensureRowVisible(this, row);
    }

    /** Remembers the selected row objects, to select them again after the data changes. */
    public void valueChanged(ListSelectionEvent e) {
        super.valueChanged(e);
        if (!changing) recordSelection();
    }

    private void recordSelection() {
        int[] rows = getSelectedRows();
        selectedRows = new Object[rows.length];
        for (int i = 0; i < rows.length; i++) selectedRows[i] = getRowAt(rows[i]);
    }

    public void tableChanged(TableModelEvent e) {
        Object[] keep = keepSelection ? selectedRows : null;
        changing = true;
        try {
            super.tableChanged(e);
            if (keep != null)
                for (Object r : keep) {
                    int i = getRowIndex(r);
                    if (i >= 0) addRowSelectionInterval(i, i);
                }
        } finally {
            changing = false;
        }
        recordSelection();
    }
    public void setDoubleClickEnabled(boolean b) { doubleClickEnabled = b; }
    public void setCellEditorManagerEnabled(boolean b) { editorManagerEnabled = b; }
    /**
     * The flag is only stored and never read, so turning the renderer manager off has no effect in
     * this stub, unlike JIDE, where it decides whether cell renderers are looked up through the
     * CellRendererManager.
     */
    public void setCellRendererManagerEnabled(boolean b) { rendererManagerEnabled = b; }

    /** With the editor manager off, cells without their own editor are edited as text. */
    public TableCellEditor getCellEditor(int row, int column) {
        TableColumn c = getColumnModel().getColumn(column);
        if (!editorManagerEnabled && c.getCellEditor() == null) return getDefaultEditor(Object.class);
        return super.getCellEditor(row, column);
    }

    /** The text field inside an editor component, if any. */
    protected JTextComponent getTextComponentForEditorComponent(Component c) {
        if (c instanceof JTextComponent) return (JTextComponent) c;
        if (c instanceof JComboBox && ((JComboBox<?>) c).isEditable()) return getTextComponentForEditorComponent(((JComboBox<?>) c).getEditor().getEditorComponent());
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                JTextComponent t = getTextComponentForEditorComponent(k);
                if (t != null) return t;
            }
        return null;
    }

    /** Commits the edit, unless the editor's validation refuses the value. */
    public void editingStopped(ChangeEvent e) {
        TableCellEditor ed = getCellEditor();
        if (ed instanceof StringCellEditor) {
            ValidationResult r = ((StringCellEditor) ed).validateEdit();
            if (r != null && !r.isValid()) throw new EditingNotStoppedException(r);
        }
        super.editingStopped(e);
    }
}
