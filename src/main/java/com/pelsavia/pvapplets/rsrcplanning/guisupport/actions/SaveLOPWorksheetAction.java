/*
 * Saves the LOP worksheet through the tree item of the table's first row. If the save returns
 * error text, the text is shown as a blocking error and then a PrmLOPNoScheduledFinishException is
 * thrown. setTreeTable and setRsrcPlanApplication must be called before saveLOPWorksheet.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.exceptions.PrmLOPNoScheduledFinishException;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

import java.io.IOException;

public class SaveLOPWorksheetAction
{
   public void setTreeTable(TreeTable treeTable)
   {
      m_treeTable = treeTable;
   }

   public void setRsrcPlanApplication(RsrcPlanApplication application)
   {
      m_application = application;
   }

   public void saveLOPWorksheet()
    throws IOException, ClassNotFoundException,
          PrmLOPNoScheduledFinishException
   {
      // Row 0 is used whatever is selected, and its tree item performs the save.
      GridRow row = (GridRow)m_treeTable.getRowAt(0);
      AbstractTreeItem pItem = row.getTreeItem();
      String strError = pItem.saveLOP();
      // Null or whitespace-only text counts as success. Any other text is shown before the
      // exception, so the user sees the message and the caller sees the failure.
      if((null != strError) && (strError.trim().length() > 0))
      {
         m_application.blockingError(strError);
         throw new PrmLOPNoScheduledFinishException();
      }
   }

   private TreeTable m_treeTable;
   private RsrcPlanApplication m_application;
}
