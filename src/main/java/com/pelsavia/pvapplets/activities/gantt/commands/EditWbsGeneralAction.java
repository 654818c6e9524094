/*
 * Action that opens the general WBS details panel by passing a fixed panel key and caption to the
 * activities container.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Shows WBS details for selected WBS element.
 */
public class EditWbsGeneralAction extends BaseAction
{
	private static final long serialVersionUID = -5234477118637726230L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditWbsGeneralAction(GanttContext ganttContext)
	{
		super("gantt.action.general", ganttContext);

		setIcon("/icons/wbs.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		ActivitiesContainer container =
			(ActivitiesContainer)m_context.getGanttContainer();
		// Both arguments are literal strings: "generalKey" picks the panel, and "General" goes
		// where other actions pass a resource key or localized text.
		container.displayEasyEditPanel("generalKey",
			"General", true);
	}
}
