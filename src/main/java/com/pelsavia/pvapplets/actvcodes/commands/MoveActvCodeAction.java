/*
 * Common flow for the move actions: actionPerformed finds the node in the selected row, cancels
 * any cell edit, hands the node to the subclass's doMove, then calls rowSelectionChanged on the
 * container.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;

/**
 * Base action for moving the selected node in the hierarchy.
 *
 */
public abstract class MoveActvCodeAction extends BaseAction
{	

	private static final long serialVersionUID = -8959826375381896787L;

	public MoveActvCodeAction(StringLocalizer localizer, String prefix, String iconName)
	{
		super(localizer, prefix);
		setIcon(iconName);
	}

	
	/**
	 * method executed when action is fired. 
	 * Moves a node at a time.
	 */
	public void actionPerformed(ActionEvent event)
	{
		ActivityCodesContainer container = ActivityCodesContext.getInstance().getContainer();
		
		MutableTreeTable<ActvCodesTreeNode> treeTable  = container.getTreeTable();
		int row = treeTable.getSelectedRow();			
				
		ActvCodesTreeNode selectedNode = (ActvCodesTreeNode)treeTable.getPathForRow(row).getLastPathComponent();
		// Editing is cancelled after the node is looked up but before it moves, so an open edit is
		// discarded.
		container.cancelCellEditing();
		
		doMove(treeTable, selectedNode);
		
		// Called whether or not doMove changed anything, so the container updates its state for
		// the selected row after each attempt.
		container.rowSelectionChanged();
	}
	
	
	/**
	 * Implementations change the model and must update treeTable themselves; they run after
	 * editing has been cancelled.
	 */
	protected abstract void doMove(MutableTreeTable<ActvCodesTreeNode> treeTable, ActvCodesTreeNode selectedNode);

	}
