/*
 * Cell renderer that draws the total column's header in the table header look taken from
 * UIManager.
 */
package com.pelsavia.jpeg2k.controls.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/** Header of the total column: right-aligned, in the look of the other headers. */
class TotalHeaderRenderer extends DefaultTableCellRenderer {
  @Override
  public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean focus, int row, int column) {
    // Passing false for selected and focused keeps the header free of selection and focus
    // highlighting.
    super.getTableCellRendererComponent(t, value, false, false, row, column);
    setHorizontalAlignment(SwingConstants.RIGHT);
    setBackground(UIManager.getColor("TableHeader.background"));
    setForeground(UIManager.getColor("TableHeader.foreground"));
    setFont(UIManager.getFont("TableHeader.font"));
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    // The same renderer component is returned for every cell.
    return this;
  }
}
