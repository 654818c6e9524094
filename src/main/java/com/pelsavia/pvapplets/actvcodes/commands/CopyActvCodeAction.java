/*
 * Copies each selected node to the shared clipboard as a detached clone of its grid data and
 * leaves the tree unchanged. For every selected row, a type node with unloaded values is loaded
 * first. The node's copyGrid result is then wrapped in a new tree node, and a leading child
 * without a business object is dropped from the clone. All clones go to the clipboard in one call.
 * If the clipboard then holds one entry, the first selected row is reselected on a later
 * event-queue turn.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesClipBoard;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;

import java.awt.event.ActionEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

public class CopyActvCodeAction extends BaseAction
{
  private static final long serialVersionUID = -8676807198989566208L;

  /**
   * Guards against re-entry; it is cleared synchronously at the end of actionPerformed.
   */
  private boolean m_inProgress;

  public CopyActvCodeAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(),
      "activitycodes.action.copyactivitycode");
    setIcon("copy.gif");
  }

  public void actionPerformed(ActionEvent e)
  {
    if (m_inProgress)
      return;
    m_inProgress = true;
    ActivityCodesContainer container = ActivityCodesContext.getInstance()
      .getContainer();
    ActvCodesClipBoard clipBoard = ActivityCodesContext.getInstance()
      .getActvCodesClipBoard();
    TreeTable<?> treeTable = container.getTreeTable();

    ActvCodesTreeNode selectedNode = null;
    List<ActvCodesTreeNode> copyNodes = new LinkedList<ActvCodesTreeNode>();
    int[] rows = treeTable.getSelectedRows();
    container.cancelCellEditing();

    for (int row : rows)
    {
      selectedNode = (ActvCodesTreeNode) treeTable.getPathForRow(row)
        .getLastPathComponent();
      ActvCodesNode nodeUserObject = (ActvCodesNode) selectedNode
        .getUserObject();

      // if selected node is a type node, and code values are not loaded
      if (nodeUserObject.isActvCodesTypeNode() && !nodeUserObject.isChildLoad())
      {
        ActvCodesNode firstChild = nodeUserObject.getChildAt(0);
        if (firstChild.getGridObject().getBusinessObject() == null)
        {
          nodeUserObject.loadCodeValues();
        }
      }

      ActvCodesTreeNode clonedNode = ActvCodesTreeNode
        .createActvCodesTreeNode(nodeUserObject.copyGrid());
      ActvCodesNode codeNode = (ActvCodesNode) clonedNode.getUserObject();

      // The clone must not keep a first child that lacks a business object. The child-count check
      // avoids getChildAt(0) on a type with no children.
      if (codeNode.isActvCodesTypeNode() && codeNode.getChildCount() > 0
        && codeNode.getChildAt(0).getGridObject().getBusinessObject() == null)
      {
        clonedNode.remove(0);
      }
      copyNodes.add(clonedNode);
    }
    clipBoard.addNodesToClipBoard(copyNodes);

    if (clipBoard.getClipBoardSize() == 1)
    {
      changeSelection(rows[0], treeTable);
    }
    m_inProgress = false;
  }

  /**
   * Clearing before changeSelection makes the given row the only selection; for example, a
   * selection of rows 4 and 7 becomes just row 4.
   */
  private void changeSelection(final int rowIndex, final TreeTable<?> treeTable)
  {

    SwingUtilities.invokeLater(new Runnable()
    {
      @Override
      public void run()
      {
        treeTable.clearSelection();
        treeTable.changeSelection(rowIndex, 0, false, false);
      }
    });
  }
}
