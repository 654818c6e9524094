package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;

import java.util.List;

/**
 * Class that performs resource assignment availability operations (e.g. decrement, increment etc).
 * 
 * @see RPGridModel
 * @see RPGridRsrcRow
 */
public class RsrcPlanAvailabilityManager
{
  /**
   * Operation codes for changeAvailValues; any other value leaves every cell unchanged.
   */
  public static final int DEC_AVAIL = 0;
  public static final int INC_AVAIL = 1;

  /**
   * For a committed item, the cell's old allocation is added back to availability and the new
   * allocation taken off, e.g. available 8, existing 3, allocated 5 gives 6. Uncommitted items
   * only get the new spread value.
   */
  public RPGridCell adjustAvailability(SpreadValues spreadValues, Double dExistingVal, AbstractTreeItem userObject,
      int iColIndex)
  {

    final RPGridCell editedGridCell;

    if (userObject.getCommittedFlag())
    {

      spreadValues.setAvailable((spreadValues.getAvailableDouble() + dExistingVal) - spreadValues.getAllocatedDouble());
      // The resource-wide update is indexed by period, so the grid column is shifted down by the
      // spread start index.
      userObject.updateAvailabilityForResources(spreadValues.getAvailableDouble(), userObject.getCurrentRsrcRow().getResourceId(), iColIndex - AbstractTreeItem.SPREADSTART_CELLINDEX);
    }

    editedGridCell = userObject.setSpreadValue(iColIndex, spreadValues);
    return editedGridCell;
  }

  /**
   * Committed rows consume availability and uncommitted rows give it back, so calling this twice
   * without toggling the flag subtracts or adds the allocation twice.
   */
  public void adjustAvailability(AbstractTreeItem pItem)
  {

    final RPGridRsrcRow rsrcRow = pItem.getCurrentRsrcRow();
    final List<RPGridCell> gridCells = rsrcRow.getCells();

    if (pItem.getCommittedFlag())
    {
      changeAvailValues(gridCells, DEC_AVAIL);
    }
    else
    {
      changeAvailValues(gridCells, INC_AVAIL);
    }

    // Copy runs after the cell changes so other rows of the same resource see the new values
    // before rollup.
    pItem.copyAvailabilityForResources(rsrcRow.getResourceId(), gridCells);
    pItem.rollup();
  }

  /**
   * Gets the available value and re-calculates it by incrementing or decrementing according to the iOperation. Decrement means reducing the availability by
   * the something (e.g. resource assignment) and Increment means increasing the availability by something (e.g. resource assignment).
   * 
   * @param gridCells
   *          resource assignment cells
   * @param iOperation
   *          dec or inc (decrement, increment)
   */
  public void changeAvailValues(List<RPGridCell> gridCells, int iOperation)
  {
    for (RPGridCell gridCell : gridCells)
    {
      if (iOperation == DEC_AVAIL)
      {
        // Decrement subtracts this cell's allocation, e.g. available 10, data 4 gives 6.
        gridCell.setAvailableValueDouble(gridCell.getAvailableValueDouble() - gridCell.getDataValueDouble());
      }
      else if (iOperation == INC_AVAIL)
      {
        gridCell.setAvailableValueDouble(gridCell.getAvailableValueDouble() + gridCell.getDataValueDouble());
      }
    }
  }

  /**
   * Method adjusts available values for resources, when existing resource assignment allocation values are newly entered
   * 
   * @param pItem
   *          grid item holding the current resource assignment
   * @param oldRsrcRow
   *          resource assignment with the old allocated values
   */
  public void adjustAvailabilityValues(AbstractTreeItem pItem, RPGridRsrcRow oldRsrcRow)
  {

    if (pItem.getCommittedFlag())
    {
      final RPGridRsrcRow newRsrcRow = pItem.getCurrentRsrcRow();
      final List<RPGridCell> oldGridCells = oldRsrcRow.getCells();
      final List<RPGridCell> newGridCells = newRsrcRow.getCells();

      // Walks a fixed 55 periods, so both rows must hold at least 55 cells or get throws
      // IndexOutOfBoundsException.
      for (int i = 0; i < 55; i++)
      {
        RPGridCell oldCell = oldGridCells.get(i);
        RPGridCell newCell = newGridCells.get(i);
        // Net change per period is old allocation minus new, e.g. available 6, old 4, new 7 gives
        // 3.
        newCell.setAvailableValueDouble(newCell.getAvailableValueDouble() + oldCell.getDataValueDouble() - newCell.getDataValueDouble());
      }

      pItem.copyAvailabilityForResources(newRsrcRow.getResourceId(), newRsrcRow.getCells());
      pItem.rollup();
    }

  }

  /**
   * Updates the availability and allocated values for the resources, when a resource assignment is deleted.
   * 
   * This method is especially useful in updating the roll up values as well.
   * 
   * @param item
   */
  public static void adjustAllocAndAvailForDeletedResourceAssigment(AbstractTreeItem item)
  {
    final RPGridProject currentProjectRow = item.getCurrentProjectRow();
    final RPGridRsrcRow currentRsrcRow = item.getCurrentRsrcRow();

    final RsrcPlanAvailabilityManager manager = new RsrcPlanAvailabilityManager();

    if (currentRsrcRow.getCommitted())
    {
      // INC_AVAIL: the deleted assignment's allocation is returned to availability.
      manager.changeAvailValues(currentRsrcRow.getCells(), INC_AVAIL);
      for (RPGridRsrcRow row : (List<RPGridRsrcRow>) (List) RPGridModel.getRowsOfTypeRecursive(item.getRootModel(), RPGridRsrcRow.class))
      {
        // The deleted row itself is skipped; only other rows for the same resource receive the
        // restored availability.
        if (row == currentRsrcRow)
        {
          continue;
        }

        if (row.getResourceId().equals(currentRsrcRow.getResourceId()))
        {
          row.copyAvailability(currentRsrcRow.getCells());
          row.rollupAvailable(item.getRootModel().getTimescaleType());
        }
      }
    }
    // Project rollup runs even for uncommitted rows so totals drop the deleted assignment.
    currentProjectRow.rollup();
  }

  /**
   * This method gets invoked when a resource assignment is deleted - method adjusts the resources' available values
   * 
   * @param gridRow
   *          The resource assignment that is adjusted in the grid table
   * @param rsrcRow
   *          the deleted resource assignment that is sent from the server
   * @param resourceId
   *          resource ID
   */
  public void changeAvailaibiltyonResourceAssignment(AbstractTreeItem gridRow, RPGridRsrcRow rsrcRow, String resourceId)
  {

    // Only committed assignments consume availability, so uncommitted ones need no adjustment.
    if (gridRow.getCommittedFlag())
    {
      List<RPGridCell> cells = rsrcRow.getCells();
      changeAvailValues(cells, DEC_AVAIL);
      gridRow.copyAvailabilityForResources(resourceId, cells);
      gridRow.rollup();
    }
  }
}
