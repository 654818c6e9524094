/*
 * Collapses every node of the activity code tree table while keeping a usable selection. The
 * selected row's path is saved before collapsing, because row numbers change. Afterwards the path
 * is reselected if it is still visible; otherwise the first row is selected.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;

import java.awt.event.ActionEvent;

import javax.swing.tree.TreePath;

public class CollapseAllActvCodeAction extends BaseAction
{
  private static final long serialVersionUID = -6584686658299541358L;

  public CollapseAllActvCodeAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(),
      "activitycodes.action.collapseallactivitycode");
    setIcon("collapse-all.gif");
  }

  public void actionPerformed(ActionEvent e)
  {

    // Any active cell edit is stopped before the collapse renumbers the rows.
    ActivityCodesContext.getInstance().stopCellEditing();
    TreeTable<?> treeTable = ActivityCodesContext.getInstance().getContainer()
      .getTreeTable();

    int selectedRow = treeTable.getSelectedRow();
    TreePath selectedPath = null;
    if (selectedRow >= 0)
    {
      selectedPath = treeTable.getPathForRow(selectedRow);
    }

    // collapse all expanded nodes, restore row selection if necessary
    treeTable.collapseAll();

    if (selectedPath != null && treeTable.isVisible(selectedPath))
    {
      selectedRow = treeTable.getRowForPath(selectedPath);
      treeTable.changeSelection(selectedRow, 0, false, false);
    }
    else
    {
      // A node inside a collapsed branch is no longer visible, so selection falls back to row 0.
      // An empty table gets no selection.
      if (treeTable.getRowCount() > 0)
        treeTable.changeSelection(0, 0, false, false);
    }
  }
}
