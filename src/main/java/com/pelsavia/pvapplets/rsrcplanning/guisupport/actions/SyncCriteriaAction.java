/*
 * Records on the selected resource row whether it has search criteria. It then marks the row and
 * the grid as changed and invalidates the application. The table and application setters must be
 * called before execute.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RowActionType;

public class SyncCriteriaAction 
{
   public void setTreeTable(TreeTable treeTable)
   {
      m_treeTable = treeTable;
   }

   public void setRsrcPlanApplication(RsrcPlanApplication application)
   {
      m_application = application;
   }
   
   public void execute(boolean hasCriteria)
   {
      int selectedRow = m_treeTable.getSelectedRow();
      GridRow currentNode = (GridRow)m_treeTable.getRowAt(selectedRow);
      AbstractTreeItem item = currentNode.getTreeItem();
      RPGridRsrcRow currentRow = item.getCurrentRsrcRow();
      currentRow.setHasSearchCriteria(hasCriteria);
      // mark this row as insert/update
      if(RowActionType.INSERT != currentRow.getRowActionType())
      {
         // Rows already marked INSERT keep that type. Every other row becomes UPDATE, even one
         // that had no pending change.
         currentRow.setRowActionType(RowActionType.UPDATE);
      }
      // Flags the grid as changed, then invalidates the application after the row has been
      // updated.
      m_application.setGridUpdated(true);
      m_application.invalidate();
   }
   
   private TreeTable m_treeTable;
   private RsrcPlanApplication m_application;
}
