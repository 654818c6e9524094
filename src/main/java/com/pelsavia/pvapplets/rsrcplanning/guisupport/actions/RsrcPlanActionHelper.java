package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;

/**
 * Wires the grid buttons (copy, cut, paste, delete) to their action objects. Call init, or all
 * three setters, before any handler, because every handler reads the table, project row or root
 * model.
 */
public class RsrcPlanActionHelper
{

   /**
    * This is the onClick listener for copy button.
    */
   public void handleCopy()
   {
      // Returns when nothing is selected (-1) or the selection is past the last row, so getRowAt
      // is never called with an index that has no row.
      if((m_table.getSelectedRow() == -1)
            || (m_table.getRowCount() <= m_table.getSelectedRow()))
         return;

      // store the selected resource row in memory for "Paste"
      AbstractTreeItem pItem = ((GridRow)m_table.getRowAt(
            m_table.getSelectedRow())).getTreeItem();
      // A deep clone keeps later edits or a delete of the source row from changing what is pasted.
      RPGridModel model = (RPGridModel)pItem.getCurrentRsrcRow().deepClone();
      RsrcPlanApplicationFactory.getInstance().setCopiedRow(model);
   }

   /**
    * This is the onClick listener for paste button.
    */
   public void handlePaste()
   {
      if((m_table.getSelectedRow() == -1)
            || (m_table.getRowCount() <= m_table.getSelectedRow()))
         return;

      // Each paste builds a new action from the helper's current state, so setter changes take
      // effect on the next click.
      PasteAction action = new PasteAction();
      action.setCurrentProjectRow(m_currentProjectRow);
      action.setTable(m_table);
      action.setRootModel(m_rootModel);

      // execute the action
      action.showPasteConfirm();
   }

   /**
    * This is the onClick listener for cut button.
    *
    * @param currRow the resource row to cut
    */
   public void handleCut(RPGridRsrcRow currRow)
   {
      //  Copy and then delete the row.
      handleCopy();
      // The copy has to run first: delete gets the copied row from the factory and moves the
      // deleted row's cells into it.
      handleDelete(currRow);
   }

   /**
    * This is the onClick listener for delete button.
    *
    * @param currRow the resource row to delete
    */
   public void handleDelete(RPGridRsrcRow currRow)
   {
      // The copied row is synced after showDeleteConfirm returns, whatever the user answered.
      DeleteAction action = new DeleteAction();
      action.setCurrentProjectRow(m_currentProjectRow);
      action.setCurrentRsrcRow(currRow);
      action.setTable(m_table);
      action.setRootModel(m_rootModel);
      action.showDeleteConfirm();
      RPGridRsrcRow model = (RPGridRsrcRow)
         RsrcPlanApplicationFactory.getInstance().getCopiedRow();
      // The copy only takes the deleted row's availability when both have the same resource id. A
      // null id on the copied row throws here.
      if(model != null
            && model.getResourceId().equals(currRow.getResourceId()))
         model.copyAvailability(currRow.getCells());
   }

   /**
    * Sets current selected project row in the grid
    *
    * @param projectRow RPGridProject
    */
   public void setCurrentProjectRow(RPGridProject projectRow)
   {
      m_currentProjectRow = projectRow;
   }

   /**
    * Sets the root model
    *
    * @param model RPGridModel
    */
   public void setRootModel(RPGridModel model)
   {
      m_rootModel = model;
   }

   /**
    * Sets the TreeTable
    *
    * @param table TreeTable
    */
   public void setTreeTable(TreeTable table)
   {
      m_table = table;
   }

   /**
    * Initializes the helper with the table, root model and project row.
    *
    * @param table TreeTable
    * @param rootModel RPGridModel
    * @param currentProjectRow RPGridProject
    */
   public void init(TreeTable table,  RPGridModel rootModel,
         RPGridProject currentProjectRow)
   {
      setTreeTable(table);
      setRootModel(rootModel);
      setCurrentProjectRow(currentProjectRow);
   }

   /** TreeTable instance. */
   private TreeTable m_table;

   /** Project row. */
   private RPGridProject m_currentProjectRow;

   /** Root model of the grid. */
   private RPGridModel m_rootModel;

}
