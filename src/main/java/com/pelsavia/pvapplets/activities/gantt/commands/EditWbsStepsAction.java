/*
 * Action that shows the WBS steps of the selected WBS element by asking the activities container
 * for its easy-edit panel. It keeps no state between runs.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Shows WBS steps for selected WBS element.
 */
public class EditWbsStepsAction extends BaseAction
{
	private static final long serialVersionUID = -7895634921499671573L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditWbsStepsAction(GanttContext ganttContext)
	{
		// The label key and icon path are looked up exactly as written, so any renamed resource
		// needs a matching change here.
		super("gantt.action.wbsmilestone", ganttContext);

		setIcon("/icons/WBS_Milestone.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		ActivitiesContainer container =
			(ActivitiesContainer)m_context.getGanttContainer();
		// The WBS step business-object name is the panel key, and the caption is a literal English
		// string rather than a resource key.
		container.displayEasyEditPanel(WbsStepDef.WBSSTEP_BO_NAME,
			"Wbs Milestone",
			true);
	}
}
