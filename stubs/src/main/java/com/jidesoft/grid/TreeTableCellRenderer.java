// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import java.awt.Component;
import javax.swing.*;
import javax.swing.table.DefaultTableCellRenderer;

/** Draws the tree column: the row indented by its depth, with an expand or collapse handle when it has children. */
public class TreeTableCellRenderer extends DefaultTableCellRenderer {
    static final int INDENT = 16;
    private int level;
    private boolean lines;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel l = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        level = 0;
        lines = false;
        Icon icon = null;
        if (table instanceof TreeTable) {
            TreeTable t = (TreeTable) table;
            lines = t.isShowTreeLines();
            level = t.levelAt(row);
            Object r = t.getRowAt(row);
            if (t.expandIconVisible && r instanceof ExpandableRow && ((ExpandableRow) r).hasChildren())
                icon = UIManager.getIcon(((ExpandableRow) r).isExpanded() ? "Tree.expandedIcon" : "Tree.collapsedIcon");
        }
        l.setIcon(icon);
        l.setBorder(BorderFactory.createEmptyBorder(0, level * INDENT + (icon == null ? INDENT : 0), 0, 0));
        return l;
    }

    /** With tree lines on, joins each row to its parent's level with a dotted line. */
    protected void paintComponent(java.awt.Graphics g) {
        super.paintComponent(g);
        if (!lines || level == 0) return;
        g.setColor(java.awt.Color.GRAY);
        int x = (level - 1) * INDENT + INDENT / 2, y = getHeight() / 2;
        for (int i = 0; i < getHeight(); i += 2) g.drawLine(x, i, x, i);
        for (int i = x; i < level * INDENT; i += 2) g.drawLine(i, y, i, y);
    }
}
