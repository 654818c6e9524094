/*
 * Action that forwards fill-down requests to the Gantt container through its ActionContainer
 * interface, always passing true. It throws ClassCastException if the container does not implement
 * that interface.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class FillDownAction extends BaseAction
{
	private static final long serialVersionUID = 7987870491120479545L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public FillDownAction(GanttContext gc)
	{
		// Label key and icon are set once here; the action keeps no other state.
		super("gantt.action.filldown", gc);

		setIcon("/icons/filldown.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		((ActionContainer)m_context.getGanttContainer()).fillDown(true);
	}
}
