/*
 * Table renderer that shows a Project or EPS cell as its name with a matching icon, and stripes
 * unselected rows in alternating background colours.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class ProjectTableCellRenderer
  extends DefaultTableCellRenderer {

  private static final ImageIcon projectIcon =
    new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/project.gif");
  private static final ImageIcon epsIcon =
    new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/eps.gif");

  private static final Color evenRowColor = new Color(224, 255, 218);
  private static final Color oddRowColor = new Color(243, 244, 254);

  /**
   * A Project gets the project icon and any other non-null object is treated as an EPS. A null
   * value leaves the label as the default renderer set it. If reading the name fails, the text is
   * blanked and no icon is set in that call.
   */
  private void setLabel(BusinessObject bo, JLabel label, int row, int column) {
    try {
      if (bo != null) {
        if (bo instanceof Project) {
          label.setText( ((Project)bo).getName());
          label.setIcon(projectIcon);
        }
        else {
          label.setText( ((EPS)bo).getName());
          label.setIcon(epsIcon);
        }
      }
    }
    catch (BusinessObjectException ex) {
      label.setText("");
    }
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object obj,
                                                 boolean selected,
                                                 boolean focus,
                                                 int row,
                                                 int column) {

    // The default renderer first applies the selection colours and focus border; the text, icon
    // and background are then overridden.
    JLabel tableCellLabel =
      (JLabel)super.getTableCellRendererComponent(table, obj, selected, focus, row,
                                                  column);

    setLabel( (BusinessObject) obj, tableCellLabel, row, column);

    // Selected cells keep the selection colour. Otherwise rows 0, 2, 4 and so on get the green
    // tint and rows 1, 3, 5 the pale blue one. The background is set on every call because one
    // label is reused for all cells.
    if (!selected) {
      if (row % 2 == 0) {
        tableCellLabel.setBackground(evenRowColor);
      }
      else {
        tableCellLabel.setBackground(oddRowColor);
      }
    }

    return tableCellLabel;
  }
}
