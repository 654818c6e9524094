/*
 * Opens the budget change log for the selected WBS element by asking the activities container to
 * show its easy-edit panel. The constructor sets the label key and icon, and each run simply
 * requests the panel again.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Shows the budget log for selected WBS element.
 */
public class EditWbsBudgetLogAction extends BaseAction
{
	private static final long serialVersionUID = 636370156846838776L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditWbsBudgetLogAction(GanttContext ganttContext)
	{
		super("gantt.action.wbsbudgetlogs", ganttContext);

		setIcon("/icons/budget_log.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		ActivitiesContainer container =
			(ActivitiesContainer)m_context.getGanttContainer();
		// The business object name is used as the panel key, where sibling actions pass field
		// constants or plain keys; the second argument is the caption's resource key.
		container.displayEasyEditPanel(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME,
			"lbl.FormWbsBudgetLogs", true);
	}
}
