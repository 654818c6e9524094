/*
 * Stateless action that forwards each run to the Gantt container's expandAllAction, so the
 * expanding itself is done by the container.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class ExpandAllAction extends BaseAction
{
	//**************************************************************************
	// Construction
	//**************************************************************************

	public ExpandAllAction(GanttContext gc)
	{
		super("gantt.action.expandall", gc);

		setIcon("/icons/expandall.gif");
	}

	//**************************************************************************
	// Overridden Methods
	//**************************************************************************

	public void actionPerformed(ActionEvent ae)
	{
		// No cast is needed, because expandAllAction is called on the container type that
		// getGanttContainer returns.
		m_context.getGanttContainer().expandAllAction();
	}
}
