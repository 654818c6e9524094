/*
 * Renders table cells holding a Project or BaselineProject as the object's name with a matching
 * icon, on row-striped backgrounds in a 12 point monospaced font. A cell that is both selected and
 * focused gets a freshly built panel with the name label and a "..." button beside it. Every other
 * cell reuses the label from DefaultTableCellRenderer, and both paths fill the label through
 * applyObjectToLabel.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.BevelButton;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

class ProjectCellRenderer extends DefaultTableCellRenderer {
   private static ImageIcon projectIcon = new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/project.gif");

   private static ImageIcon baselineIcon = new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/baseline.gif");

   private static Color evenRowColor = new Color(224, 255, 218);

   private static Color oddRowColor = new Color(243, 244, 254);


   private Font cellFont = new Font("Monospaced", Font.PLAIN, 12);

   /**
    * Leaves the label untouched for null; any object that is not a Project is cast to
    * BaselineProject. If reading the name throws BusinessObjectException, the text is cleared and
    * the model cell is set to null, so later paints receive null for that cell.
    */
   private void applyObjectToLabel(BusinessObject bo, JLabel label, JTable table, int row, int column) {
      try {
         if (bo != null) {
            if (bo instanceof Project) {
               label.setText(((Project) bo).getName());
               label.setIcon(projectIcon);
            } else {
               label.setText(((BaselineProject) bo).getName());
               label.setIcon(baselineIcon);
            }
         }
      } catch (BusinessObjectException e) {
         label.setText("");
         table.getModel().setValueAt(null, row, column);
      }
   }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      // A new panel, label and button are built on every paint of the focused cell, since nothing
      // is cached.
      if (isSelected && hasFocus) {
         JPanel container = new JPanel();
         GridBagLayout layout = new GridBagLayout();
         Rectangle bounds = table.getCellRect(row, column, false);
         // Splits the cell width 95 to 5 between label and button, truncated to int; for a 200
         // pixel cell that gives {190, 10}.
         layout.columnWidths = new int[]{(int) (bounds.width * 0.95), (int) (bounds.width * 0.05)};
         container.setLayout(layout);

         JLabel tableCell = new JLabel();
         tableCell.setBorder(new LineBorder(new Color(255, 255, 255)));
         tableCell.setOpaque(true);
         tableCell.setFont(cellFont);
         tableCell.setForeground(new Color(0, 0, 0));
         if (row % 2 == 0) {
            tableCell.setBackground(evenRowColor);
         } else {
            tableCell.setBackground(oddRowColor);
         }

         applyObjectToLabel((BusinessObject) value, tableCell, table, row, column);

         BevelButton button = new BevelButton("...");
         button.setCompact(true);
         GridBagConstraints constraints = new GridBagConstraints();
         constraints.anchor = GridBagConstraints.NORTHEAST;
         constraints.fill = GridBagConstraints.BOTH;
         constraints.gridx = 0;
         constraints.gridy = 0;
         // Weight 45 against the button's 1 hands nearly all extra width to the label.
         constraints.weightx = 45;
         constraints.weighty = 1;
         layout.setConstraints(tableCell, constraints);
         container.add(tableCell);

         // Reusing the constraints object for the button is fine because setConstraints stores a
         // copy.
         constraints.anchor = GridBagConstraints.NORTHWEST;
         constraints.gridx = 1;
         constraints.gridy = 0;
         constraints.weightx = 1;
         constraints.weighty = 1;
         layout.setConstraints(button, constraints);
         container.add(button);
         return container;
      }
      JLabel label;
      // The superclass sets text from value and applies selection colors; the lines below replace
      // text and icon for business objects and force the stripe background, so selected rows keep
      // their stripe color.
      label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      applyObjectToLabel((BusinessObject) value, label, table, row, column);
      label.setFont(cellFont);
      label.setForeground(new Color(0, 0, 0));
      if (row % 2 == 0) {
         label.setBackground(evenRowColor);
      } else {
         label.setBackground(oddRowColor);
      }
      return label;
   }
}
