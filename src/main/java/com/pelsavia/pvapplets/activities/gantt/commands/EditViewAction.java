/*
 * Stateless action with a wrench icon that hands each edit-view request to the Gantt container's
 * editViewAction.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.ToolbarGanttContainer;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class EditViewAction extends BaseAction
{
	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditViewAction(GanttContext gc)
	{
		super("gantt.action.editview", gc);

		// The icon is loaded by file name through the shared ImageIconFactory, while most sibling
		// actions pass a resource path to setIcon.
		setIcon(ImageIconFactory.getInstance().getImageIcon("customize_wrench.png"));
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		// Requires a ToolbarGanttContainer; any other container type throws ClassCastException
		// here.
		ToolbarGanttContainer container =
			(ToolbarGanttContainer)m_context.getGanttContainer();
		container.editViewAction();
	}
}
