/*
 * Listens for keys on one table cell fixed at construction. Delete in column 0 clears both columns
 * 0 and 1 of that row, and Delete in column 1 clears only column 1. Any key press then cancels the
 * table's current edit.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

class CellClearKeyListener extends KeyAdapter
{
   int row, column;
   JTable table;
   
   public CellClearKeyListener(int row, int column, JTable table)
   {
      this.row = row;
      this.column = column;
      this.table = table;
   }
   
   @Override
   public void keyPressed(KeyEvent ke)
   {
     if (ke.getKeyCode() == KeyEvent.VK_DELETE)
     {
        if(column == 0)
        {
           table.getModel().setValueAt(null, row, 0);
           table.getModel().setValueAt(null, row, 1);
        }
        if(column == 1)
        {
           table.getModel().setValueAt(null, row, 1);
        }
     }
    table.getCellEditor().cancelCellEditing();
   }

}
