/*
 * Shows business objects in a JTable whose column headers come from a string array. Every cell is
 * drawn by a ProjectCellRenderer and edited by a ProjectCellEditor. A static method opens the
 * table in a dialog over an empty-named sample model.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class BusinessObjectTable extends JTable
{
   
   /**
    * Headers are applied by index from 0. The array must not have more entries than the model has
    * columns, or getColumn throws. A shorter array leaves the remaining headers as the model named
    * them.
    */
   public BusinessObjectTable(TableModel model, String[] headers)
   {
      super(model);
      for (int i = 0; i < headers.length; i++) 
      {
         getColumnModel().getColumn(i).setHeaderValue(headers[i]);
      }
      this.setCellSelectionEnabled(true);
   }
   
   /**
    * Row and column are ignored, and each call builds a new ProjectCellRenderer, so one renderer
    * type draws every cell.
    */
   @Override
   public TableCellRenderer getCellRenderer(int row, int column)
   {
      return new ProjectCellRenderer();
   }
   
   /**
    * Works like getCellRenderer: each call returns a new ProjectCellEditor for any cell.
    */
   @Override
   public TableCellEditor getCellEditor(int row, int column)
   {
      return (new ProjectCellEditor());
   }
   
   @Override
   public void editingCanceled(ChangeEvent event) 
   {
      super.editingCanceled(event);
   }
   
   public static void showDemo(String[] args)
   {
      ProjectTableModel model = new ProjectTableModel("");
      BusinessObjectTable table = new BusinessObjectTable(model, new String[] {"Column1", "Column2"});
      table.setRowHeight(20);
      JDialog dialog = new JDialog();
      dialog.getContentPane().add(table,BorderLayout.CENTER);
      dialog.setSize(600,400);
      dialog.setVisible(true);
   }
}
