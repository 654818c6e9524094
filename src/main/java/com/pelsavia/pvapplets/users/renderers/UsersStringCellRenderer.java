/*
 * Renders string cells of the users tree table. It starts from the default label and styles it by
 * the row's node, which it fetches from the TreeTable. The node icon goes into the tree column.
 * User rows get plain text and other rows get bold text, each on its own background, and the
 * selection color replaces that background when the row is selected.
 */
package com.pelsavia.pvapplets.users.renderers;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.users.tree.UserGroupableTreeNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A custom renderer for string cells of the users tree table.
 *
 */
public class UsersStringCellRenderer extends DefaultTableCellRenderer
{

  private static final long serialVersionUID = 7631601805108201645L;
  /**
   * Column 0 is the only column that receives the node's icon.
   */
  private static final int TREE_COL_INDEX = 0;

  public UsersStringCellRenderer()
  {
    super();
    // Opaque, so the per-row background colors set during rendering are actually painted.
    setOpaque(true);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex)
  {

    // The default renderer returns itself, a JLabel, with its text already set from the value.
    JLabel label = (JLabel) super.getTableCellRendererComponent(
        table,
        value,
        isSelected,
        hasFocus,
        rowIndex,
        columnIndex);

    // Assumes the table is a JIDE TreeTable whose rows are UserGroupableTreeNode; any other table
    // or row type fails with a ClassCastException.
    UserGroupableTreeNode node = (UserGroupableTreeNode) ((TreeTable) table).getRowAt(rowIndex);
    Icon icon = node.getIcon();
    if (columnIndex == TREE_COL_INDEX)
    {
      label.setIcon(icon);
    }

    Font f = getFont();

    if (node.isUserNode())
    {
      label.setFont(f.deriveFont(Font.PLAIN));
      Color color = isSelected ? UIManager.getColor("Table.selectionBackground")
          : UIConstants.ACTIVITY_CODE_VALUE_COLOR;
      label.setBackground(color);
    }
    else
    {
      label.setFont(f.deriveFont(Font.BOLD));
      Color color = isSelected ? UIManager.getColor("Table.selectionBackground")
          : UIConstants.ACTIVITY_CODE_TYPE_COLOR;
      label.setBackground(color);
    }

    // Runs on every cell paint, fixing all rows at 20 pixels. The preferred size below is then
    // 5000 by 20.
    table.setRowHeight(20);
    this.setPreferredSize(new Dimension(5000, table.getRowHeight()));
    return label;
  }
}
