// Stand-in for ILOG JViews (not served by any registry): the table column that shows the row tree: indentation, expand mark and the node text.
package ilog.views.gantt.swing;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.IlvHierarchyNode;
import java.awt.Component;
import javax.swing.*;
import javax.swing.table.TableCellRenderer;

public class IlvTreeColumn extends IlvAbstractJTableColumn {
    public static final int INDENT = 16;
    private IlvJTreeStringRenderPolicy policy;
    private final IlvJTree tree = new IlvJTree();
    private boolean rootExpandIconVisible;
    public IlvTreeColumn(Object headerValue, IlvJTreeStringRenderPolicy policy) { this(headerValue, policy, 150); }
    public IlvTreeColumn(Object headerValue, IlvJTreeStringRenderPolicy policy, int width) { super(headerValue, width); this.policy = policy; }
    public IlvJTreeStringRenderPolicy getRenderPolicy() { return policy; }
    public void setRenderPolicy(IlvJTreeStringRenderPolicy p) { policy = p; }
    public IlvJTree getTree() { return tree; }
    public javax.swing.tree.TreeCellRenderer getRenderer() { return policy == null ? new javax.swing.tree.DefaultTreeCellRenderer() : policy.getRenderer(); }
    public void setRowHeight(int h) { tree.setRowHeight(h); }
    public void setRootExpandIconVisible(boolean b) { rootExpandIconVisible = b; }
    @Override public Object getValue(IlvHierarchyNode node) { return node; }
    @Override public String getValueAsText(IlvHierarchyNode node) { return policy != null && policy.getProperty() != null ? policy.getProperty().getValue(node) : node == null ? "" : node.getName(); }
    @Override public void setValue(IlvHierarchyNode node, Object value) {
        if (policy == null || policy.getProperty() == null) return;
        try { policy.getProperty().setValue(node, value); } catch (java.text.ParseException e) { throw new IllegalArgumentException(e); }
    }
    @Override protected TableCellRenderer createRenderer() {
        return (table, value, selected, focus, row, col) -> {
            IlvGanttConfiguration c = getGanttConfiguration();
            IlvHierarchyNode n = (IlvHierarchyNode) value;
            boolean leaf = c == null || n == null || c.isLeaf(n), open = c != null && n != null && c.isRowExpanded(n);
            Component r = getRenderer().getTreeCellRendererComponent(tree, n == null ? "" : getValueAsText(n), selected, open, leaf, row, focus);
            JPanel p = new JPanel(new java.awt.BorderLayout());
            p.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
            int level = c == null || n == null ? 0 : Math.max(0, c.getLevel(n));
            JLabel mark = new JLabel(leaf || (!rootExpandIconVisible && c.getLevel(n) == 0 && n == c.getRootRow()) ? "" : open ? "-" : "+", SwingConstants.CENTER);
            mark.setPreferredSize(new java.awt.Dimension(INDENT, 1));
            p.setBorder(BorderFactory.createEmptyBorder(0, level * INDENT, 0, 0));
            p.add(mark, java.awt.BorderLayout.WEST);
            p.add(r, java.awt.BorderLayout.CENTER);
            return p;
        };
    }
    /** Whether x (in the cell) falls on the expand mark of the node. */
    public boolean isOnExpandMark(IlvHierarchyNode n, int x) {
        IlvGanttConfiguration c = getGanttConfiguration();
        int level = c == null ? 0 : Math.max(0, c.getLevel(n));
        return n instanceof IlvActivity && x >= level * INDENT && x < (level + 1) * INDENT;
    }
}
