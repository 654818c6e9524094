/*
 * Synchronizes forecast dates through the tree item of the table's first row. Any non-blank error
 * text it returns becomes a PhoenixException carrying that text. setTreeTable must be called
 * first.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.PhoenixException;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

import java.io.IOException;

public class SynchronizeForecastDatesAction
{
   public void setTreeTable(TreeTable treeTable)
   {
      m_treeTable = treeTable;
   }

   public void synchronizeForecastDates()
    throws IOException, ClassNotFoundException, PhoenixException
   {
      GridRow row = (GridRow)m_treeTable.getRowAt(0);
      AbstractTreeItem pItem = row.getTreeItem();
      String strError = pItem.synchronizeForecastDates();
      // Null or whitespace-only text means success, and the method returns normally.
      if((null != strError) && (strError.trim().length() > 0))
      {
         throw new PhoenixException(strError);
      }
   }

   private TreeTable m_treeTable;
}
