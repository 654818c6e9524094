/*
 * Edits a table cell holding a Project or BaselineProject. It shows the object's name in a text
 * field beside an ellipsis button, laid out in a panel built afresh for each edit. Rows are tinted
 * by parity. The button hands off to ProjectCellAction, and Delete goes to CellClearKeyListener to
 * clear the value.
 */
package com.pelsavia.integration.app.schedcomp.compare;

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

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

class ProjectCellEditor extends DefaultCellEditor
{
   
   ProjectCellEditor()
   {
      // DefaultCellEditor needs a delegate component, so a checkbox is passed.
      // getTableCellEditorComponent returns its own panel instead of that checkbox.
      super(new JCheckBox());
   }
   
   /**
    * Any non-null value that is not a Project is cast to BaselineProject, so another
    * BusinessObject type fails the cast. A null value leaves the text as it was. A
    * BusinessObjectException from getName empties the field.
    */
   private void setFieldText(BusinessObject value, JTextField field)
   {  
      try
      {
         if (value != null)
         {
            if (value instanceof Project)
            {
               Project p = (Project)value;
               field.setText(p.getName());
            }
            else
            {    
               BaselineProject b = (BaselineProject)value;
               field.setText(b.getName());
            }
         }
      }
      catch (BusinessObjectException bo)
      {
         field.setText("");
      }
   }
   
   @Override
   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
   {
      Color oddRowColor = new Color(243,244,254);
      Color evenRowColor = new Color(224,255,218);
      GridBagLayout layout = new GridBagLayout();
      
      // This is the cell's bounds without intercell spacing. For example, a 200-pixel-wide cell
      // gives preset column widths of (int)(190.0) = 190 for the field and (int)(10.0) = 10 for
      // the button.
      Rectangle aRect = table.getCellRect(row, column, false);
      
      layout.columnWidths = new int[] {(int)(aRect.width * .95), (int)(aRect.width * .05)};
            
      final JPanel editorPanel = new JPanel();
      editorPanel.setLayout(layout);
      
      JTextField nameField = new JTextField();
      nameField.setBorder(new LineBorder(new Color(255, 255, 255)));
      nameField.setFont(new Font("Monospaced", Font.BOLD, 12));
      nameField.setForeground(new Color(0, 0, 0));
      BusinessObject objVal = (BusinessObject) value;
      setFieldText(objVal, nameField);
      // Unlike setFieldText, a BusinessObjectException here also sets the cell's model value to
      // null.
      try
      {
         if (value != null)
         {
            if (value instanceof Project)
            {
               Project p = (Project)value;
               nameField.setText(p.getName());
            }
            else
            {    
               BaselineProject b = (BaselineProject)value;
               nameField.setText(b.getName());
            }
         }
      }
      catch (BusinessObjectException bo)
      {
         nameField.setText("");
         table.getModel().setValueAt(null, row, column);
      }
      
      // For example, row 4 gives 4 % 2 = 0 and gets evenRowColor, while row 3 gives 1 and gets
      // oddRowColor.
      if( ( row % 2 ) == 0 ) 
      {
         nameField.setBackground(evenRowColor);
      }
      else
      {
         nameField.setBackground(oddRowColor);
      }
      
      BevelButton ellipsisButton = new BevelButton("...");
      ellipsisButton.setCompact(true);
            
      /// Set constraints for text field
      GridBagConstraints textFieldConstraints = new GridBagConstraints();
      textFieldConstraints.fill = GridBagConstraints.BOTH;
      textFieldConstraints.gridx = 0;
      textFieldConstraints.gridy = 0;
      // A weight of 45 against the button's 1 gives the field almost all extra horizontal space
      // beyond the preset widths.
      textFieldConstraints.weightx = 45;
      textFieldConstraints.weighty = 1;
      layout.setConstraints(nameField,textFieldConstraints);
      editorPanel.add(nameField);
      
      // Set contraints for button
      GridBagConstraints buttonConstraints = new GridBagConstraints();
      buttonConstraints.fill = GridBagConstraints.BOTH;
      buttonConstraints.gridx = 1;
      buttonConstraints.gridy = 0;
      buttonConstraints.weightx = 1;
      buttonConstraints.weighty = 1;
      layout.setConstraints(ellipsisButton,buttonConstraints);
      editorPanel.add(ellipsisButton);
      // The action and listeners are bound to this row and column, so they act on the cell being
      // edited, not on whichever cell is selected later.
      ellipsisButton.addActionListener( new ProjectCellAction(row, column, table) );
      
      // One listener instance is attached to both the button and the field, so Delete clears the
      // cell whichever of the two has focus.
      CellClearKeyListener listener = new CellClearKeyListener(row, column, table);
      ellipsisButton.addKeyListener(listener);
      nameField.addKeyListener(listener);
      
      return editorPanel;
   }
}
