/*
 * Renders a header cell by borrowing the header's default renderer, so its text and look match the
 * other headers, and adds the icon when that renderer is a DefaultTableCellRenderer.
 */
package com.pelsavia.jpeg2k.controls.table;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/** Header renderer showing an icon next to the column name. */
public class TableIconHeader implements TableCellRenderer {
  private final Icon icon;

  public TableIconHeader(Icon icon) {
    this.icon = icon;
  }

  @Override
  public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean focus, int r, int c) {
    Component comp = t.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(t, v, sel, focus, r, c);
    // A renderer of any other type is returned without the icon.
    if (comp instanceof DefaultTableCellRenderer) ((DefaultTableCellRenderer) comp).setIcon(icon);
    return comp;
  }
}
