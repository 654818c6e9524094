/*
 * Continues the activity code search by calling the container's find with false, after cancelling
 * any cell edit in progress.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Action that shows "Find Next"
 *
 */
public class FindNextActvCodeAction extends BaseAction
{

	private static final long serialVersionUID = -2534601818237549455L;

	public FindNextActvCodeAction()
	{
		super(ActivityCodesContext.getInstance().getLocalizer(),
				"activitycodes.action.findnext");
		setIcon("find_next.gif");
	}

	public void actionPerformed(ActionEvent event)
	{
		ActivityCodesContext.getInstance().getContainer().cancelCellEditing();
		ActivityCodesContext.getInstance().getContainer().find(false);
	}

	/**
	 * Sets the SMALL_ICON value, loaded through ImageIconFactory; being final, this is the version
	 * the constructor's setIcon call reaches in any subclass.
	 */
	public final void setIcon(String iconName)
	{
		this.putValue(Action.SMALL_ICON, ImageIconFactory.getInstance()
				.getImageIcon(iconName));
	}
}
