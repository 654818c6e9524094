// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import com.jidesoft.validation.ValidationResult;
import java.awt.*;
import java.awt.event.*;
import java.util.Vector;
import javax.swing.*;
import javax.swing.event.ChangeEvent;
import javax.swing.table.*;
import javax.swing.text.JTextComponent;

/**
 * A table whose first model column is a tree: rows of a TreeTableModel (directly or under a
 * SortableTreeTableModel) expand and collapse by clicking their handle, or by double-clicking.
 */
public class TreeTable extends JTable {
    private final TreeTableCellRenderer treeRenderer = new TreeTableCellRenderer();
    private boolean showTreeLines = true, sortingEnabled, doubleClickEnabled = true, editorManagerEnabled = true, rendererManagerEnabled = true;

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
                if (row < 0 || col < 0 || convertColumnIndexToModel(col) != 0) return;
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
                if (col >= 0) m.sortColumn(col, m.getSortColumn() != col || !m.isAscending());
            }
        });
    }

    private void toggle(int row) {
        Object r = getRowAt(row);
        if (r instanceof ExpandableRow && ((ExpandableRow) r).hasChildren()) expandRow(row, !((ExpandableRow) r).isExpanded());
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn c = getColumnModel().getColumn(column);
        if (convertColumnIndexToModel(column) == 0 && c.getCellRenderer() == null) return treeRenderer;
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
    public void setDoubleClickEnabled(boolean b) { doubleClickEnabled = b; }
    public void setCellEditorManagerEnabled(boolean b) { editorManagerEnabled = b; }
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
