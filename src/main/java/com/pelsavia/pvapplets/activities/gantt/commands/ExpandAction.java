/*
 * Stateless action that forwards each run to the Gantt container's expandAction, so the expanding
 * itself is done by the container.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class ExpandAction extends BaseAction
{
	//**************************************************************************
	// Construction
	//**************************************************************************

	public ExpandAction(GanttContext gc)
	{
		super("gantt.action.expand", gc);

		setIcon("/icons/expand.gif");
	}

	//**************************************************************************
	// Overridden Methods
	//**************************************************************************

	public void actionPerformed(ActionEvent ae)
	{
		// No cast is needed here, because expandAction is called on the container type that
		// getGanttContainer returns.
		m_context.getGanttContainer().expandAction();
	}
}
