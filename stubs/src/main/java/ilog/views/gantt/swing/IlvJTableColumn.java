// Stand-in for ILOG JViews (not served by any registry): a table column whose cells show a value of each row node.
package ilog.views.gantt.swing;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.IlvHierarchyNode;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public abstract class IlvJTableColumn extends TableColumn {
    private IlvGanttConfiguration configuration;
    private boolean created;
    IlvJTable table;
    public IlvJTable getTable() { return table; }
    protected IlvJTableColumn(Object headerValue, int width) { setHeaderValue(headerValue); setIdentifier(headerValue); setPreferredWidth(width); setWidth(width); }
    public TableColumn getColumn() { return this; }
    /** The position of this column in its table when it was added. */
    public int getColumnIndex() { return getModelIndex(); }
    public abstract Object getValue(IlvHierarchyNode node);
    public void setValue(IlvHierarchyNode node, Object value) {}
    public boolean isEditable(IlvHierarchyNode node) { return false; }
    public IlvGanttConfiguration getGanttConfiguration() { return configuration; }
    public void setGanttConfiguration(IlvGanttConfiguration c) { configuration = c; }
    /** Tells that the cell of this node changed, so its row is drawn again. */
    public void cellUpdated(IlvHierarchyNode node) { if (configuration != null) configuration.fireRowChanged(node); }
    protected TableCellEditor createEditor() { return null; }
    protected TableCellRenderer createRenderer() { return null; }
    private void create() {
        if (created) return;
        created = true;
        if (super.getCellRenderer() == null) setCellRenderer(createRenderer());
        if (super.getCellEditor() == null) setCellEditor(createEditor());
    }
    @Override public TableCellRenderer getCellRenderer() { create(); return super.getCellRenderer(); }
    @Override public TableCellEditor getCellEditor() { create(); return super.getCellEditor(); }
}
