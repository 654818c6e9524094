/*
 * Draws a table cell as a newly built combo box that shows the cell value as its selected item.
 * The text is plain black, the background is light gray when the row is selected and white
 * otherwise, and an 11-pixel left inset comes from one shared empty border.
 */
package com.pelsavia.pvapplets.users.renderers;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A custom renderer for user combo boxes.
 *
 */
public class UserComboBoxRenderer extends DefaultTableCellRenderer
{

  private static final long serialVersionUID = 3465113522581871405L;

  /**
   * One border instance serves every rendered combo box: zero top, bottom and right, 11 pixels on
   * the left.
   */
  private final Border m_border = new EmptyBorder(0, 11, 0, 0);

  @Deprecated
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int rowIndex, int columnIndex)
  {
    // A fresh combo box on each call means no styling or selection from an earlier cell carries
    // over.
    JComboBox comboBox = new JComboBox();

    Color bgColor;
    comboBox.setForeground(Color.BLACK);
    comboBox.setFont(getFont().deriveFont(Font.PLAIN));

    bgColor = isSelected ? Color.LIGHT_GRAY : Color.WHITE;
    comboBox.setOpaque(true);
    this.setHorizontalAlignment(SwingConstants.LEFT);
    this.setVerticalAlignment(SwingConstants.CENTER);
    comboBox.setBackground(bgColor);

    comboBox.setBorder(m_border);

    // The new box has no items, so the value is displayed only because the default model accepts a
    // selected item that is not in its list.
    comboBox.getModel().setSelectedItem(value);
    return comboBox;
  }
}
