/*
 * Opens the activity code search through the shared container after cancelling any cell edit in
 * progress.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action for Finding an activity code.
 *
 */
public class FindActvCodeAction extends BaseAction
{
	private static final long serialVersionUID = 7266182423655580182L;

	/**
	 * Constructor
	 */
	public FindActvCodeAction()
	{
		super(ActivityCodesContext.getInstance().getLocalizer(),
				"activitycodes.action.find");
		setIcon("find.gif");
	}

	/**
	 * Shows the find dialog.
	 */
	public void actionPerformed(ActionEvent event)
	{
		ActivityCodesContext.getInstance().getContainer().cancelCellEditing();
		// Passes true to find, whereas the Find Next action calls the same method with false.
		ActivityCodesContext.getInstance().getContainer().find(true);
	}
}
