/*
 * Deletes one resource row from the planning grid. The model is changed first: the row is flagged
 * DELETE, a committed row hands its availability back to every other row of the same resource, and
 * each cell value is subtracted from the project or portfolio totals. The tree node at the lead
 * selection is then detached and the selection moved back inside the table. The table, current
 * resource row, current project row and root model are all set through setters, and they must be
 * set before showDeleteConfirm runs. Any exception stops the sequence and shows the localized
 * delete error instead.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.helper.AssignResourceManager;
import com.pelsavia.pvapplets.rsrcplanning.helper.RsrcPlanAvailabilityManager;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RowActionType;

import java.util.Iterator;
import java.util.List;

import javax.swing.ListSelectionModel;

/**
 * Manages the delete operation.
 */
public class DeleteAction
{
  public DeleteAction()
  {
    super();
  }

  public void setTable(TreeTable p_table)
  {
    m_table = p_table;
  }
  
  public void setCurrentRsrcRow(RPGridModel p_currentRsrcRow)  
  {
    m_currentRsrcRow = p_currentRsrcRow;
  }
  
  public void setCurrentProjectRow(RPGridModel p_currentProjectRow)
  {
    m_currentProjectRow = p_currentProjectRow;
  }

  /**
   * Runs model update, then UI removal, then flags the grid as changed; the grid is flagged only
   * when both steps finish without an exception.
   */
  public void showDeleteConfirm()
  {
    RsrcPlanApplication applet =
      RsrcPlanApplicationFactory.getInstance();
    
    try
    {   
      // removeRowFromUI removes whichever row holds the lead selection, so the selection must
      // still be on the resource row held in m_currentRsrcRow.
      markRowAsDeleted();
      removeRowFromUI();
      applet.setGridUpdated(true);
    } 
    catch (Exception e)
    {
      e.printStackTrace();
      applet.showMessage(
        applet.getLocalizer().getLocalString(DeleteAction.DELETE_ERROR_KEY));
    }
  }

  /**
   * Mark the row as deleted and adjust allocation and availability.
   */
  private void markRowAsDeleted() throws Exception 
  {    
    // m_currentRsrcRow must be an RPGridRsrcRow; a ClassCastException here ends up in the catch of
    // showDeleteConfirm.
    RPGridRsrcRow rsrcRow = (RPGridRsrcRow)m_currentRsrcRow;
    rsrcRow.setRowActionType(RowActionType.DELETE);
    adjustAllocAndAvail(rsrcRow);
  }

  /**
   * Reverses the row's effect on availability and totals, then resets its pending state, its dates
   * and the project rollup.
   */
  private void adjustAllocAndAvail(RPGridRsrcRow p_rsrcRow)
  {
    RPGridProject gridProject = (RPGridProject)m_currentProjectRow;
    RsrcPlanAvailabilityManager availManager =
      new RsrcPlanAvailabilityManager();

    // Only a committed row gives availability back, so only then are the cells switched and the
    // other rows refreshed.
    if(p_rsrcRow.getCommitted())
    {
      // Change the cells back to being additive because we
      // are adding back the availability then.
      availManager.changeAvailValues(p_rsrcRow.getCells(), 1);
      
      // Searches the whole tree below m_rootModel, so the root model must be set first.
      List<RPGridRsrcRow> list =
        RPGridModel.getRowsOfTypeRecursive(m_rootModel,
          RPGridRsrcRow.class);
      Iterator<RPGridRsrcRow> iter = list.iterator();
      while(iter.hasNext())
      {
        RPGridRsrcRow row = iter.next();
        // The deleted row is skipped by reference, and other rows match only on an equal resource
        // id.
        if((row != p_rsrcRow) &&
          (row.getResourceId().equals(p_rsrcRow.getResourceId())))
        {
          row.copyAvailability(p_rsrcRow.getCells());
          row.rollupAvailable(
            m_rootModel.getTimescaleType());
        }
      }
    }

    // Make the cells subtractive from their parents so the roll up will work...
    for(int i = 0; i < 55; i++)
    {
      // Each of the first 55 cells is rolled up with its value negated, so a cell holding 8 adds
      // -8 to its parents.
      double delta = p_rsrcRow.getCells().get(i).getDataValueDouble();
      // A portfolio root needs the row and project id to find the path; otherwise the project
      // rolls up the single cell index.
      if (m_rootModel instanceof RPGridPortfolio)
      {
        ((RPGridPortfolio)m_rootModel).rollup(-delta, p_rsrcRow,
          m_currentProjectRow.getId(), i);
      } 
      else
      {
        ((RPGridProject)m_currentProjectRow).rollup(-delta, i);
      }
    }

    // Pending cell updates are dropped only after their values have been subtracted above.
    p_rsrcRow.clearUpdatedCells();
    p_rsrcRow.setCommitted(true);
    AssignResourceManager assignRsrcMgr =
      new AssignResourceManager();
    // Dates are re-initialised from the project start date, with no end date passed.
    assignRsrcMgr.initRsrcDates(
      m_currentProjectRow.getStartDate(), null, p_rsrcRow);
    
    // m_currentProjectRow must be an RPGridProject; this rollup recomputes the project after all
    // the per-cell changes.
    gridProject.rollup();
  }
  
  private void removeRowFromUI() throws Exception 
  {
    if (m_table.getCellEditor() != null)
    {
      // An open editor is cancelled first, so it cannot commit a value into a row that is being
      // removed.
      m_table.getCellEditor().cancelCellEditing();
    }
    
    ListSelectionModel sm = m_table.getSelectionModel();
    
    int lead = sm.getLeadSelectionIndex();

    GridRow selectedRow =
      (GridRow)m_table.getRowAt(lead);
    
    GridRow parent = (GridRow)selectedRow.getParent();

    // A row without a parent, such as the tree root, is left in place.
    if (parent != null)
    {
      AbstractTreeItem parentItem =
        parent.getTreeItem();
        
      // the parent is a WBS row
      if (parentItem.getNodeType() == AbstractTreeItem.NODE_TYPE_WBS)
      {
        // The parent WBS row rolls up its dates before the child is detached.
        parentItem.getCurrentWbsRow().rollupDates();
      }
      
      parent.removeChild(selectedRow);
    }

    // If the current selection index is beyond the tree's last row, move
    // selection to the new last row.
    if (lead < m_table.getRowCount())
    {
      sm.setLeadSelectionIndex(lead);
    }
    else
    {
      // Example: with 10 rows and lead 9, removing that row leaves 9 rows, so the lead moves to 8.
      sm.setLeadSelectionIndex(m_table.getRowCount() - 1);
    }
  }
  
  public void setRootModel(RPGridModel p_rootModel)
  {
    m_rootModel = p_rootModel;
  }
  
  /**
   * Resource-bundle key passed to the localizer when the delete fails.
   */
  private static final String DELETE_ERROR_KEY =
    "lbl.delete_error";
  
  private TreeTable m_table;
  
  /**
   * The row whose rollup receives the negated cells, and whose start date seeds the reset dates.
   */
  private RPGridModel m_currentProjectRow;
  private RPGridModel m_currentRsrcRow; 
  private RPGridModel m_rootModel;
}
