/*
 * Moves the selected activity code node up through the context's move helper and, when the helper
 * reports a move, mirrors the change in the tree table and marks the context dirty.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

/**
 * Action to move the selected node up in the hierarchy.
 *
 */
public class MoveUpActvCodeAction extends MoveActvCodeAction
{
    private static final long serialVersionUID = 8751090808586291823L;

	/**
	 * Constructor.
	 */
	public MoveUpActvCodeAction()
	{
		super(ActivityCodesContext.getInstance().getLocalizer(),
				"activitycodes.action.moveupactivitycode", "up_arrow.gif");
	}

	@Override
	protected void doMove(MutableTreeTable<ActvCodesTreeNode> treeTable, ActvCodesTreeNode selectedNode)
	{
		// Do not allow reparenting of the Project or SubProject.
		ActvCodesNode userObjectNode = (ActvCodesNode) selectedNode.getUserObject();

		// Project nodes never move; code type nodes may move up, unlike in the left and right
		// actions.
		if (userObjectNode.isProjectNode()) {
			return;
		}

		ActvCodesTreeNode parent = (ActvCodesTreeNode)selectedNode.getParent();
		// moveUp reports whether the node was moved; only then is the context marked dirty and the
		// table updated.
		if (parent != null && ActivityCodesContext.getInstance().getMoveHelper().moveUp(selectedNode)) {
			// The parent is read again because the helper may have given the node a new parent;
			// the table is given the node's current parent and index.
			parent = (ActvCodesTreeNode)selectedNode.getParent();
			ActivityCodesContext.getInstance().setDirty(true);
			treeTable.move(selectedNode, parent, parent.getIndex(selectedNode));
		}
	}
}
