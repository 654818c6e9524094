/*
 * One class serves both find and find-next. The constructor flag chooses the label, icon and
 * dialog mode, and actionPerformed passes that stored flag to ActionContainer.find on every run.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Handles find and find-next requests.
 */
public class FindAction extends BaseAction
{
	private static final long serialVersionUID = 6910241317117177649L;

	//--------------------------------------------------------------------------
	// Instance Variable(s)
	//--------------------------------------------------------------------------

	private boolean m_showDialog;

	//--------------------------------------------------------------------------
	// Constructor(s)
	//--------------------------------------------------------------------------

	public FindAction(GanttContext gc, boolean find)
	{
		// Example: new FindAction(gc, false) gets the find-next key and icon and later calls
		// find(false), so no dialog is requested.
		super(find ? "gantt.action.find" : "gantt.action.findnext", gc);

		setIcon(find ? "/icons/find.gif" : "/icons/find_next.gif");
		// This value is fixed at construction, so a given instance always issues the same kind of
		// find.
		m_showDialog = find;
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	@Override
	public void actionPerformed(ActionEvent ae)
	{
		((ActionContainer)m_context.getGanttContainer()).find(m_showDialog);
	}
}
