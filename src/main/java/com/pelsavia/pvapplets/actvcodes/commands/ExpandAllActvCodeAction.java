/*
 * Expands every node of the activity code tree table while keeping the same node selected, with
 * code value loading switched off in the shared context for the duration of the expansion.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;

import java.awt.event.ActionEvent;

import javax.swing.tree.TreePath;

/**
 * Action for expanding all the tree nodes.
 *
 */
public class ExpandAllActvCodeAction extends BaseAction
{

	private static final long serialVersionUID = -6584686658299541358L;

	public ExpandAllActvCodeAction()
	{
		super(ActivityCodesContext.getInstance().getLocalizer(),
				"activitycodes.action.expandallactivitycode");
		setIcon("expand-all.gif");
	}

	public void actionPerformed(ActionEvent event)
	{
		ActivityCodesContext context = ActivityCodesContext.getInstance();

		context.stopCellEditing(); // In case of editing activity code value...
		TreeTable<?> treeTable = context.getContainer().getTreeTable();
		
		// The selection is saved as a TreePath because expanding inserts rows above it and changes
		// its row number; -1 means nothing was selected.
		int selectedRow = treeTable.getSelectedRow();
		TreePath selectedPath = null;
		if (selectedRow >= 0) {
			selectedPath = treeTable.getPathForRow(selectedRow);
		}

		// Suppress loading of code values while expanding.
		context.setLoadCodeValues(false);
		treeTable.expandAll();
		context.setLoadCodeValues(true);
		
		if (selectedPath != null) {
			// Finds where the saved node sits after the expansion.
			selectedRow = treeTable.getRowForPath(selectedPath);
			treeTable.changeSelection(selectedRow, 0, false, false);
		}
		else {
			// With no earlier selection, the first row is selected if the table has any rows.
			if (treeTable.getRowCount() > 0) {
				treeTable.changeSelection(0, 0, false, false);
			}
		}
	}
}
