/*
 * Action that opens the earned value panel for a WBS element through the activities container's
 * easy-edit panel.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class EditWbsEarnedValueAction extends BaseAction
{
	private static final long serialVersionUID = 6087280304380771213L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditWbsEarnedValueAction(GanttContext gc)
	{
		super("gantt.action.editearnedvalue", gc);

		setIcon("/icons/earned-value2.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		ActivitiesContainer ac = (ActivitiesContainer)m_context.getGanttContainer();
		// Unlike most sibling actions, the tab caption is localized here before the call rather
		// than passed as a resource key, so the container receives display text.
		ac.displayEasyEditPanel(
			"earnedValue",
			m_context.getLocalizer().getLocalString("tab.earnedvalue"), true);
	}
}
