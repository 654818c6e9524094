/*
 * Toolbar action with a mail icon that forwards each run to the activities container's email
 * method. It keeps no state.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Invokes the e-mail function of the activities container.
 */
public class EmailAction extends BaseAction
{
	private static final long serialVersionUID = -841510348215492075L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EmailAction(GanttContext context)
	{
		super("gantt.action.email", context);

		setIcon("/icons/mail.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		// Throws ClassCastException unless the Gantt container is an ActivitiesContainer.
		ActivitiesContainer container =
			(ActivitiesContainer)m_context.getGanttContainer();
		container.email();
	}
}
