/*
 * Holds the tree table, the application and the current project row that the action handlers
 * share. Callers set these through the setters before use, and addChildRow inserts a new row into
 * the tree.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridModel;

/**
 * Base class extended by the other action handler classes
 */

public class RsrcPlanBaseAction
{

   public void setTreeTable(TreeTable treeTable)
   {
      m_treeTable = treeTable;
   }

   public void setRsrcPlanApplication(RsrcPlanApplication application)
   {
      m_application = application;
   }

   public void setCurrentProjectRow(RPGridModel currentProjectRow)
   {
      m_currentProjectRow = currentProjectRow;
   }

   /**
    * Inserts newNode at index 0, so it becomes the first child of selectedNode, ahead of any
    * existing children.
    */
   void addChildRow(GridRow selectedNode, GridRow newNode)
   {
      selectedNode.addChild(0, newNode);
   }

   RPGridModel m_currentProjectRow;
   TreeTable m_treeTable;
   RsrcPlanApplication m_application;
}
