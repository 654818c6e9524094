// Stand-in for ILOG JViews (not served by any registry): a Swing table showing one row per visible row node of a Gantt configuration, with one IlvJTableColumn per column.
package ilog.views.gantt.swing;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.IlvHierarchyNode;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class IlvJTable extends JTable {
    public interface ToolTipPolicy {
        Point getToolTipLocation(IlvJTable table, MouseEvent event, int row, int column);
        String getToolTipText(IlvJTable table, MouseEvent event, IlvHierarchyNode node, String value, int row, int column);
    }
    private IlvGanttConfiguration configuration;
    private ToolTipPolicy toolTipPolicy;
    private boolean syncing;
    private final AbstractTableModel rowModel = new AbstractTableModel() {
        public int getRowCount() { return configuration == null ? 0 : configuration.getRowCount(); }
        public int getColumnCount() { return getColumnModel().getColumnCount(); }
        public Object getValueAt(int r, int c) { return IlvJTable.this.getValueAt(r, c); }
    };

    public IlvJTable() {
        setAutoCreateColumnsFromModel(false);
        setModel(rowModel);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        getSelectionModel().addListSelectionListener(e -> {
            if (syncing || e.getValueIsAdjusting() || configuration == null) return;
            syncing = true;
            try { for (int i = 0; i < configuration.getRowCount(); i++) configuration.selectRow(i, isRowSelected(i)); } finally { syncing = false; }
        });
        addMouseListener(new MouseAdapter() {
            @Override public void mousePressed(MouseEvent e) {
                int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
                if (r < 0 || c < 0 || configuration == null) return;
                TableColumn col = getColumnModel().getColumn(c);
                IlvHierarchyNode n = getNode(r);
                if (col instanceof IlvTreeColumn && (e.getClickCount() == 2 || ((IlvTreeColumn) col).isOnExpandMark(n, e.getX() - getCellRect(r, c, false).x))) {
                    if (configuration.isRowExpanded(n)) configuration.collapseRow(n); else configuration.expandRow(n);
                }
            }
        });
        setToolTipText("");
    }
    public IlvJTable(IlvGanttConfiguration configuration) { this(); setGanttConfiguration(configuration); }
    @Override protected JTableHeader createDefaultTableHeader() { return new IlvJTableHeader(columnModel); }
    public IlvJTableHeader getHeader() { return (IlvJTableHeader) getTableHeader(); }
    public IlvGanttConfiguration getGanttConfiguration() { return configuration; }
    public void setGanttConfiguration(IlvGanttConfiguration c) {
        configuration = c;
        for (int i = 0; i < getColumnCount(); i++) { TableColumn t = getColumnModel().getColumn(i); if (t instanceof IlvJTableColumn) ((IlvJTableColumn) t).setGanttConfiguration(c); }
        if (c != null) { c.addChangeListener(this::rowsChanged); c.addRepaintListener(this::repaint); }
        rowsChanged();
    }
    void rowsChanged() {
        if (syncing) return;
        syncing = true;
        try {
            if (isEditing()) getCellEditor().cancelCellEditing();
            rowModel.fireTableDataChanged();
            clearSelection();
            if (configuration != null) {
                for (int i = 0; i < configuration.getRowCount(); i++) {
                    int h = configuration.getRowHeight(configuration.getRow(i));
                    if (h > 0 && getRowHeight(i) != h) setRowHeight(i, h);
                    if (configuration.isRowSelected(configuration.getRow(i))) addRowSelectionInterval(i, i);
                }
            }
        } finally { syncing = false; }
        revalidate(); repaint();
    }
    @Override public void addColumn(TableColumn c) {
        if (c instanceof IlvJTableColumn) { ((IlvJTableColumn) c).setGanttConfiguration(configuration); ((IlvJTableColumn) c).table = this; c.setModelIndex(getColumnCount()); }
        super.addColumn(c);
    }
    public IlvHierarchyNode getNode(int row) { return configuration == null ? null : configuration.getRow(row); }
    public int getRow(IlvHierarchyNode node) { return configuration == null ? -1 : configuration.getRowIndex(node); }
    public IlvJTableColumn getTableColumn(int i) { TableColumn c = getColumnModel().getColumn(i); return c instanceof IlvJTableColumn ? (IlvJTableColumn) c : null; }
    public IlvTreeColumn getTreeColumn(int i) { TableColumn c = getColumnModel().getColumn(i); return c instanceof IlvTreeColumn ? (IlvTreeColumn) c : null; }
    @Override public Object getValueAt(int r, int c) { IlvJTableColumn col = getTableColumn(c); return col == null ? null : col.getValue(getNode(r)); }
    @Override public void setValueAt(Object v, int r, int c) { IlvJTableColumn col = getTableColumn(c); if (col != null) col.setValue(getNode(r), v); repaint(); }
    @Override public boolean isCellEditable(int r, int c) { IlvJTableColumn col = getTableColumn(c); return col != null && col.isEditable(getNode(r)); }
    public ToolTipPolicy getToolTipPolicy() { return toolTipPolicy; }
    public void setToolTipPolicy(ToolTipPolicy p) { toolTipPolicy = p; }
    @Override public String getToolTipText(MouseEvent e) {
        int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
        if (toolTipPolicy == null || r < 0 || c < 0) return super.getToolTipText(e);
        Object v = getValueAt(r, c);
        return toolTipPolicy.getToolTipText(this, e, getNode(r), v == null ? null : v.toString(), r, c);
    }
    @Override public Point getToolTipLocation(MouseEvent e) {
        int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
        return toolTipPolicy == null || r < 0 || c < 0 ? super.getToolTipLocation(e) : toolTipPolicy.getToolTipLocation(this, e, r, c);
    }
}
