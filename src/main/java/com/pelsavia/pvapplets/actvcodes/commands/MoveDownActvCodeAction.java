/*
 * Moves the selected activity code node down through the context's move helper and, when the
 * helper reports a move, mirrors the change in the tree table and marks the context dirty.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

/**
 * Action to move the node down in the hierarchy.
 *
 */
public class MoveDownActvCodeAction extends MoveActvCodeAction
{

    private static final long serialVersionUID = 1998250292232841966L;

	/**
	 * Constructor.
	 */
	public MoveDownActvCodeAction()
	{
		super(ActivityCodesContext.getInstance().getLocalizer(),
				"activitycodes.action.movedownactivitycode", "down_arrow.gif");
	}

	@Override
	protected void doMove(MutableTreeTable<ActvCodesTreeNode> treeTable, ActvCodesTreeNode selectedNode)
	{		
		// Do not allow reparenting of the Project or SubProject.
		ActvCodesNode userObjectNode = (ActvCodesNode) selectedNode.getUserObject();

		// Project nodes never move; code type nodes may move down, unlike in the left and right
		// actions.
		if (userObjectNode.isProjectNode())
			return;

		ActvCodesTreeNode parent = (ActvCodesTreeNode)selectedNode.getParent();
		// moveDown reports whether the node was moved; only then is the context marked dirty and
		// the table updated.
		if (parent != null && ActivityCodesContext.getInstance().getMoveHelper().moveDown(selectedNode))
		{
			// The parent is read again because the helper may have given the node a new parent;
			// the table is given the node's current parent and index.
			parent = (ActvCodesTreeNode)selectedNode.getParent();
			ActivityCodesContext.getInstance().setDirty(true);
			treeTable.move(selectedNode, parent, parent.getIndex(selectedNode));
		}
	}
}
