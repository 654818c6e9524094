/*
 * Adds an activity code value below the single selected node and then selects it. The node is
 * expanded first, and the value is created through addActivityCodeValue(false) and inserted. The
 * path is then collapsed and expanded again before selection is posted to the event queue, where
 * m_inProgress is cleared.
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

public class AddActivityCodeValueAction extends BaseAction
{

  private static final long serialVersionUID = 673330899699841788L;

  /**
   * Shared with the deferred selection task, which resets it.
   */
  private boolean m_inProgress;

  public AddActivityCodeValueAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(),
      "activitycodes.action.addactivitycodevalue");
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

    if (selectedRows == 1)
    {
      int row = treeTable.getSelectedRow();
      if (row >= 0)
      {
        TreePath selectedPath = treeTable.getPathForRow(row);
        ActvCodesTreeNode selectedTreeNode = (ActvCodesTreeNode) selectedPath
          .getLastPathComponent();
        // Expanding before the insert means the selected node's children are shown as rows when
        // the new one is added.
        if (!treeTable.isExpanded(new TreePath(selectedTreeNode.getPath())))
        {
          treeTable.expandPath(new TreePath(selectedTreeNode.getPath()));
        }

        final ActvCodesTreeNode newChildNode = selectedTreeNode.addActivityCodeValue(false);
        treeTable.insertNode(newChildNode);

        // Collapsing and re-expanding makes the table rebuild the rows under the selected node, so
        // the inserted value gets a row that getRowForPath can find.
        treeTable.collapsePath(new TreePath(selectedTreeNode.getPath()));
        treeTable.expandPath(new TreePath(selectedTreeNode.getPath()));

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
        // Returns early so the flag stays set until the posted task clears it.
        return;
      }
    }
    m_inProgress = false;
  }
}
