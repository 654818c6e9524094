/*
 * Adds a value through the selected node's addActivityCodeValue(false), inserts it, expands the
 * selected path and posts selection of the new row. m_inProgress blocks repeated triggers. It is
 * cleared at once when the selection is not a single valid row, and otherwise by the deferred
 * task. Unlike the add-value action, the selected path is expanded only after insertion and is
 * never collapsed first.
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

public class AddSiblingActivityCodeValueAction extends BaseAction
{

  private static final long serialVersionUID = 673330899699841788L;

  /**
   * Set from the start of a trigger until the deferred selection task runs or the guard clause
   * returns.
   */
  private boolean m_inProgress;

  public AddSiblingActivityCodeValueAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(),
      "activitycodes.action.addsiblingactivitycodevalue");
    setIcon("activityCode_value.gif");
  }

  /**
   * Repeated triggers are ignored until the deferred selection task clears m_inProgress; when no
   * value is added it is cleared at once.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (m_inProgress)
      return;

    m_inProgress = true;
    ActivityCodesContainer container = ActivityCodesContext.getInstance()
      .getContainer();

    final MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();
    int selectedRows = treeTable.getSelectedRowCount();
    container.cancelCellEditing();

    // Covers no selection, several rows, and a count of one whose selected-row index is still
    // negative. Each case releases the flag before returning.
    if (selectedRows != 1 || treeTable.getSelectedRow() < 0)
    {
      m_inProgress = false;
      return;
    }

    if (selectedRows == 1)
    {
      int row = treeTable.getSelectedRow();
      if (row >= 0)
      {

        TreePath selectedPath = treeTable.getPathForRow(row);
        ActvCodesTreeNode selectedTreeNode = (ActvCodesTreeNode) selectedPath
          .getLastPathComponent();

        final ActvCodesTreeNode newChildNode = selectedTreeNode.addActivityCodeValue(false);
        treeTable.insertNode(newChildNode);

        treeTable.expandPath(selectedPath);

        SwingUtilities.invokeLater(new Runnable()
        {

          @Override
          public void run()
          {
            TreePath path = new TreePath(newChildNode.getPath());
            int newRowSelection = treeTable.getRowForPath(path);
            // Column 0 with both flags false replaces any existing selection with just the new
            // row.
            treeTable.changeSelection(newRowSelection, 0, false, false);
            m_inProgress = false;
          }
        });
      }
    }
  }
}
