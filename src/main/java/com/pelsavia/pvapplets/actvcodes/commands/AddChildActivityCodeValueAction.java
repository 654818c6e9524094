/*
 * Adds a value under the single selected node through addActivityCodeValue(true) and selects it on
 * a later event-queue turn. The steps match the plain add-value action, but there is no
 * in-progress flag, so every trigger runs in full. Selection uses setRowSelectionInterval over the
 * single new row. With zero or several rows selected the action does nothing.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class AddChildActivityCodeValueAction extends BaseAction
{

  private static final long serialVersionUID = -3385056371595143662L;

  public AddChildActivityCodeValueAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(),
      "activitycodes.action.addchildactivitycodevalue");
    setIcon("activityCode_value.gif");
  }

  public void actionPerformed(ActionEvent e)
  {
    ActivityCodesContainer container = ActivityCodesContext.getInstance()
      .getContainer();
    final MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();
    int selectedRows = treeTable.getSelectedRowCount();
    container.cancelCellEditing();

    if (selectedRows == 1)
    {
      int row = treeTable.getSelectedRow();
      if (row >= 0)
      {
        TreePath selectedPath = treeTable.getPathForRow(row);
        ActvCodesTreeNode selectedTreeNode = (ActvCodesTreeNode) selectedPath
          .getLastPathComponent();
        // The node is expanded before insertion so its children are displayed when the new row is
        // added.
        if (!treeTable.isExpanded(new TreePath(selectedTreeNode.getPath())))
        {
          treeTable.expandPath(new TreePath(selectedTreeNode.getPath()));
        }

        final ActvCodesTreeNode newChildNode = selectedTreeNode
          .addActivityCodeValue(true);
        treeTable.insertNode(newChildNode);

        // The collapse and re-expand pair refreshes the rows below the selected node, which lets
        // the deferred task find the new child's row.
        treeTable.collapsePath(new TreePath(selectedTreeNode.getPath()));
        treeTable.expandPath(new TreePath(selectedTreeNode.getPath()));

        SwingUtilities.invokeLater(new Runnable()
        {

          @Override
          public void run()
          {
            // The path is built from the new node itself, because its row index is known only once
            // the table has processed the change.
            TreePath path = new TreePath(newChildNode.getPath());
            int newRowSelection = treeTable.getRowForPath(path);
            treeTable.setRowSelectionInterval(newRowSelection, newRowSelection);
          }
        });
      }
    }
  }
}
