/*
 * Adds a new activity code type to the tree table and selects it. With exactly one row selected,
 * the selected node creates the type, the new node's parent path is expanded and the node is
 * inserted. When the table has no rows and the container shows the GLOBAL view, the type is added
 * under the root instead. A single selected row means the table has rows, so at most one branch
 * runs. Selecting the new row is posted to the event queue, and m_inProgress, shared with that
 * task, blocks re-entry until it runs.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class AddActivityCodeTypeAction extends BaseAction
{

  private static final long serialVersionUID = 2673058130565272116L;

  /**
   * Stays set from a trigger until the new row is selected, which may happen on a later
   * event-queue turn.
   */
  private boolean m_inProgress;

  public AddActivityCodeTypeAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(),
      "activitycodes.action.addactivitycode");
    setIcon("activityCode.gif");
  }

  /**
   * Repeated triggers are ignored while m_inProgress is set; it is cleared inside the
   * deferred selection task, or at once when no such task is scheduled.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (m_inProgress)
      return;

    m_inProgress = true;
    boolean scheduled = false;
    ActivityCodesContainer container = ActivityCodesContext.getInstance()
      .getContainer();

    final MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();
    int noOfRowsSelected = treeTable.getSelectedRowCount();
    container.cancelCellEditing();

    if (noOfRowsSelected == 1)
    {
      int row = treeTable.getSelectedRow();
      if (row >= 0)
      {
        TreePath selectedPath = treeTable.getPathForRow(row);
        ActvCodesTreeNode selectedNode = (ActvCodesTreeNode) selectedPath
          .getLastPathComponent();
        // create the new node.
        final ActvCodesTreeNode childNode = selectedNode.addActivityCodeType();

        // The parent is read from the new node, not assumed to be the selected node, because
        // addActivityCodeType decides where the type is attached.
        ActvCodesTreeNode parentNode = (ActvCodesTreeNode) childNode
          .getParent();

        // expand the parent node
        TreePath path = new TreePath(parentNode.getPath());
        treeTable.expandPath(path);

        // insert the new node in the tree under parentNode.
        treeTable.insertNode(childNode);

        // The new node's row is looked up only when this task runs, after the insertion and
        // expansion have been handled, so the index matches the updated rows.
        SwingUtilities.invokeLater(new Runnable()
        {

          @Override
          public void run()
          {
            // select the new node
            int newRowSelection = treeTable.getRowForPath(new TreePath(childNode
              .getPath()));
            treeTable.changeSelection(newRowSelection, 0, false, false);
            m_inProgress = false;
          }
        });
        scheduled = true;
      }
    }

    // Reached with an empty table, for example a GLOBAL view that holds no types yet. In other
    // views nothing is added and the flag is cleared below.
    if ((treeTable.getRowCount() == 0))
    {
      if (ActvCodeType.GLOBAL == container.getViewType())
      {
        ActvCodesTreeNode actvCodesTreeNode = treeTable
          .getRoot();

        final ActvCodesTreeNode newChildNode = actvCodesTreeNode.addActivityCodeType();
        treeTable.insertNode(newChildNode);
        SwingUtilities.invokeLater(new Runnable()
        {

          @Override
          public void run()
          {
            TreePath path = new TreePath(newChildNode.getPath());
            int newRowSelection = treeTable.getRowForPath(path);
            treeTable.changeSelection(newRowSelection, 0, false, false);
            m_inProgress = false;
          }
        });
        scheduled = true;
      }
    }
    if (!scheduled)
      m_inProgress = false;
  }
}
