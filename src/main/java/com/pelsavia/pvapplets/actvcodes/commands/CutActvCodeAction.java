/*
 * Moves the selected nodes to the shared clipboard: each one is cloned as in a copy and deleted
 * from its parent, and the clipboard receives the clones. The selected paths and the row to select
 * afterwards are worked out before anything is removed, because deleting nodes renumbers the rows.
 * After the cut, the context is marked dirty. A deferred task then selects the chosen row and
 * clears m_inProgress. In the GLOBAL view with an empty table, the same task rebuilds the menu and
 * toolbar from the root.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesClipBoard;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class CutActvCodeAction extends BaseAction
{

  private static final long serialVersionUID = -6584686658299541358L;

  /**
   * Blocks a new cut until the deferred task of the previous one has run.
   */
  private boolean m_inProgress;

  public CutActvCodeAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(),
      "activitycodes.action.cutactivitycode");
    setIcon("cut.gif");
  }

  /**
   * m_inProgress is cleared in the deferred task at the end, or at once when no row is selected.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (m_inProgress)
      return;
    m_inProgress = true;
    final ActivityCodesContainer container = ActivityCodesContext.getInstance()
      .getContainer();
    final MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();
    List<ActvCodesTreeNode> cutNodes = new LinkedList<ActvCodesTreeNode>();

    ActvCodesTreeNode selectedNode = null;
    ActvCodesTreeNode parent = null;
    int[] rows = treeTable.getSelectedRows();
    List<Integer> selectedRowsList = new ArrayList<Integer>();
    // Paths are stored rather than row numbers, because rows shift as nodes are removed in the
    // loop below.
    TreePath[] selectedTreePaths = new TreePath[rows.length];

    ActvCodesClipBoard clipBoard = ActivityCodesContext.getInstance()
      .getActvCodesClipBoard();
    container.cancelCellEditing();
    for (int i = 0; i < rows.length; i++)
    {
      selectedTreePaths[i] = treeTable.getPathForRow(rows[i]);
      selectedRowsList.add(rows[i]);
    }

    // With no row selected there is nothing to cut.
    if (rows.length == 0)
    {
      m_inProgress = false;
      return;
    }
    int lastSelectedRow = rows[rows.length - 1];
    // The row to select is the nearest unselected row above the last selected one. Selecting rows
    // 2 and 5 gives row 4, while selecting rows 3 and 4 steps from 3 down to 2.
    int rowToSelect = (lastSelectedRow == 0) ? 0 : (lastSelectedRow - 1);
    while (selectedRowsList.contains(rowToSelect))
    {
      rowToSelect--;
    }

    // Kept as a path so that its new row can be found after the removals.
    TreePath nodeToSelect = treeTable.getPathForRow(rowToSelect);
    ActvCodesTreeNode root = treeTable.getRoot();
    if (rows.length > 0)
    {
      for (TreePath selectedPath : selectedTreePaths)
      {
        selectedNode = (ActvCodesTreeNode) selectedPath.getLastPathComponent();
        parent = (ActvCodesTreeNode) selectedNode.getParent();

        ActvCodesNode nodeUserObject = (ActvCodesNode) selectedNode
          .getUserObject();

        // As in copying, a type node whose values are not loaded and whose first child has no
        // business object gets its values loaded before cloning.
        if (nodeUserObject.isActvCodesTypeNode() && (!nodeUserObject.isChildLoad()))
        {
          ActvCodesNode firstChild = nodeUserObject.getChildAt(0);
          if (firstChild.getGridObject().getBusinessObject() == null)
          {
            nodeUserObject.loadCodeValues();
          }
        }

        // The index is read before delete, because the removal notice below needs the position the
        // node held.
        int childIndex = parent.getIndex(selectedNode);
        ActvCodesTreeNode clonedNode = ActvCodesTreeNode
          .createActvCodesTreeNode(nodeUserObject.copyGrid());
        ActvCodesNode codeNode = (ActvCodesNode) clonedNode.getUserObject();

        if (codeNode.isActvCodesTypeNode() && codeNode.getChildCount() > 0
          && codeNode.getChildAt(0).getGridObject().getBusinessObject() == null)
        {
          clonedNode.remove(0);
        }

        parent.delete(selectedNode);

        // The table is told about the removal, with the old index and node, only when
        // root.isNodeRelated(parent) holds.
        if (root.isNodeRelated(parent))
          treeTable.removeNodes(parent, new int[]
          {
            childIndex
          }, new ActvCodesTreeNode[]
          {
            selectedNode
          });
        cutNodes.add(clonedNode);
      }
    }
    clipBoard.addNodesToClipBoard(cutNodes);
    ActivityCodesContext.getInstance().setDirty(true);

    // The saved path's row is resolved after all removals. A result of 0 or less becomes row 0 in
    // the task below.
    final int selectRow = treeTable.getRowForPath(nodeToSelect);
    SwingUtilities.invokeLater(new Runnable()
    {

      @Override
      public void run()
      {
        if (treeTable.getRowCount() > 0)
        {
          treeTable.changeSelection(selectRow > 0 ? selectRow : 0, 0, false,
            false);
        }
        m_inProgress = false;
        // The menu and toolbar are rebuilt from the root only in the GLOBAL view, and only once
        // the cut has emptied the table.
        if ((ActvCodeType.GLOBAL == container.getViewType())
          && (treeTable.getRowCount() == 0))
        {
          container.initMenuAndToolbarForGlobal(treeTable
            .getRoot());
        }
      }
    });
  }
}
