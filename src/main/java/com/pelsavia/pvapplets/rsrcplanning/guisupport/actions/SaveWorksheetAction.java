/*
 * Saves the worksheet through the tree item of the table's first row and shows any non-blank error
 * text as a blocking error. Unlike the LOP save, no exception follows. Both setters must be called
 * before saveWorkSheet.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

import java.io.IOException;

public class SaveWorksheetAction
{
   public void setTreeTable(TreeTable treeTable)
   {
      m_treeTable = treeTable;
   }

   public void setRsrcPlanApplication(RsrcPlanApplication application)
   {
      m_application = application;
   }

   public void saveWorkSheet()
      throws IOException, ClassNotFoundException
   {
      GridRow row = (GridRow)m_treeTable.getRowAt(0);
      AbstractTreeItem pItem = row.getTreeItem();
      String strError = pItem.save();
      // A null or whitespace-only result means the save succeeded, and nothing is shown.
      if((null != strError) && (strError.trim().length() > 0))
      {
         m_application.blockingError(strError);
      }
   }

   private TreeTable m_treeTable;
   private RsrcPlanApplication m_application;
}
