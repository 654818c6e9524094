package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.NonWorktimeSpreadException;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridUtil;
import com.pelsavia.to.treetable.data.RPGridWbsRow;
import com.pelsavia.to.treetable.data.RowActionType;

import java.io.IOException;
import java.util.List;

/**
 * Handler class for performing spread operations.
 */
public class SpreadHandler
{

  /**
   * Grid item.
   */
  private final AbstractTreeItem         m_pItem;
  private ActionType                     m_actionType = ActionType.SPREAD;
  /**
   * Copy of the resource row taken before the spread.
   */

  private RPGridRsrcRow origRsrc = null;
  /**
   * Class constructor using the spread action type.
   * 
   * 
   * @param userObject
   *          AbstractTreeItem type. Method sets the tree item and keeps a copy of its current resource row.
   */
  public SpreadHandler(AbstractTreeItem userObject)
  {
    m_pItem = userObject;
    // The clone keeps pre-spread values for the later rollup comparison; it must be taken before
    // the server reply replaces the current row.
    origRsrc = (RPGridRsrcRow) m_pItem.getCurrentRsrcRow().deepClone();
  }

  /**
   * Class constructor with a given action type.
   * 
   * 
   * @param userObject
   *          AbstractTreeItem type. Method sets the tree item and keeps a copy of its current resource row.
   */
  public SpreadHandler(AbstractTreeItem userObject, ActionType actionType)
  {
    m_pItem = userObject;
    m_actionType = actionType;
    origRsrc = (RPGridRsrcRow) m_pItem.getCurrentRsrcRow().deepClone();
  }

  /**
   * Does the spread.
   * 
   * @param bAbortOnError
   *          whether a non-worktime spread exception is thrown to the caller.
   * @throws NonWorktimeSpreadException
   */
  public void doSpread(boolean bAbortOnError) throws NonWorktimeSpreadException
  {
    RPGridProject currentTable = null;
    final RPGridRsrcRow rsrcRow = m_pItem.getCurrentRsrcRow();
    // Rows already marked INSERT or PASTE keep that action so the server still creates them rather
    // than updating.
    if (rsrcRow.getRowActionType() != RowActionType.INSERT && rsrcRow.getRowActionType() != RowActionType.PASTE)
      rsrcRow.setRowActionType(RowActionType.UPDATE);
    rsrcRow.setUpdated(true);
    final RPGridProject tableToUpdate = m_pItem.getUpdatedTable(rsrcRow, m_actionType);
    try
    {
      RPGridUtil util = RPGridUtil.getInstance();
      currentTable = (RPGridProject) util.serializeToUrlAndUpdate(RsrcPlanContext.getInstance().getServletUrl(), tableToUpdate);
      // Server-side failures come back inside the returned table rather than as a thrown
      // exception.
      final Exception ex = currentTable.getException();
      if (ex != null)
      {
        RsrcPlanApplicationFactory.getInstance().error(ex.getMessage());
        // throw the exception to the caller if the caller sets the flag.
        if (ex instanceof NonWorktimeSpreadException && bAbortOnError)
        {
          // Only non-worktime errors can abort, and only when asked; other errors are reported and
          // processing continues.
          throw new NonWorktimeSpreadException(ex.getMessage());
        }

      }
    }
    catch (IOException ioe)
    {
      // After an IO or class-loading failure currentTable stays null, and updateClientDS will then
      // throw NullPointerException.
      ioe.printStackTrace();
    }
    catch (ClassNotFoundException cne)
    {
      cne.printStackTrace();
    }

    updateClientDS(currentTable, rsrcRow);

  }

  /**
   * Updates the resource info.
   * 
   * @param currentTable
   *          Project table containing the resource info.
   * @param rsrcRow
   *          resource row as it was before the update.
   */
  protected void updateClientDS(RPGridProject currentTable, RPGridRsrcRow rsrcRow)
  {
    // Using rsrcRows to set the proper result into the focused resource.
    // There will be only one row because we have sent it using the top query.
    final List<RPGridModel> wbsRowList = currentTable.getRows();
    RPGridRsrcRow replyRsrcRow;
    // The reply holds one top row, either the resource row itself or a WBS row wrapping it.
    final Object topRow = wbsRowList.get(0);
    if (topRow instanceof RPGridRsrcRow)
    {
      replyRsrcRow = (RPGridRsrcRow) topRow;
      if (rsrcRow.getRowActionType() != RowActionType.INSERT && rsrcRow.getRowActionType() != RowActionType.PASTE)
        replyRsrcRow.setRowActionType(RowActionType.UPDATE);
      replyRsrcRow.setUpdated(true);
      m_pItem.setCurrentRsrcRow(replyRsrcRow);
    }
    else
    {
      final RPGridWbsRow wbsgridRow = (RPGridWbsRow) topRow;
      final List<RPGridModel> rsrcRows = wbsgridRow.getRows();
      replyRsrcRow = (RPGridRsrcRow) rsrcRows.get(0);
      if (rsrcRow.getRowActionType() != RowActionType.INSERT && rsrcRow.getRowActionType() != RowActionType.PASTE)
        replyRsrcRow.setRowActionType(RowActionType.UPDATE);
      replyRsrcRow.setUpdated(true);
      m_pItem.setCurrentRsrcRow(replyRsrcRow);

    }
    //Now adjust the availability values for the resource assignment
    RsrcPlanAvailabilityManager availManager = new RsrcPlanAvailabilityManager();
    // rsrcRow still holds the pre-spread allocations, so availability moves by old minus new per
    // period.
    availManager.adjustAvailabilityValues(m_pItem, rsrcRow);
    
    m_pItem.copyAllocationForResources();
    m_pItem.getCurrentProjectRow().rollup();
    // Rollup needs both the original and updated rows to apply the difference along the project
    // tree.
    m_pItem.rollup(origRsrc,m_pItem.getCurrentRsrcRow(),currentTable.getId());

    final RsrcPlanApplication application = RsrcPlanApplicationFactory.getInstance();
    if (application != null)
    {
      application.setGridUpdated(true);
    }
  }

}
