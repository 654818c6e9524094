/*
 * Moves the selected activity code node left in the hierarchy through the context's move helper
 * and, when the helper reports a move, mirrors the change in the tree table and marks the context
 * dirty.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

/**
 * Action to move the selected node from right to left in the hierarchy.
 *
 */
public class MoveLeftActvCodeAction extends MoveActvCodeAction
{
    private static final long serialVersionUID = 7003624783436156574L;

	/**
	 * Constructor.
	 */
	public MoveLeftActvCodeAction()
	{
		super(ActivityCodesContext.getInstance().getLocalizer(),
				"activitycodes.action.moveleftactivitycode", "left_arrow.gif");
	}

	@Override
	protected void doMove(MutableTreeTable<ActvCodesTreeNode> treeTable, ActvCodesTreeNode selectedNode)
	{
		// Do not allow reparenting of the Project or SubProject.
		ActvCodesNode userObjectNode = (ActvCodesNode) selectedNode.getUserObject();

		// Project nodes and code type nodes are left where they are, so only other nodes can
		// change level.
		if (userObjectNode.isProjectNode())
			return;
		
		if (userObjectNode.isActvCodesTypeNode())
			return;

		ActvCodesTreeNode parent = (ActvCodesTreeNode)selectedNode.getParent();
		// moveLeft reports whether the node was moved; only then is the context marked dirty and
		// the table updated.
		if (parent != null && ActivityCodesContext.getInstance().getMoveHelper().moveLeft(selectedNode))
		{
			// The parent is read again because moving left can give the node a new parent, and the
			// table needs the node's current parent and index.
			parent = (ActvCodesTreeNode)selectedNode.getParent();
			ActivityCodesContext.getInstance().setDirty(true);
			treeTable.move(selectedNode, parent, parent.getIndex(selectedNode));
		}
	}
}
