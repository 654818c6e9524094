/*
 * Action that opens the easy-edit details panel on the next-activities field, so the successors of
 * the selected activity can be edited. It keeps no state and passes all the work to the activities
 * container.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Shows the successors in the details view
 * of the selected activity.
 */
public class EditSuccessorsAction extends BaseAction
{
	private static final long serialVersionUID = 1619137241950391527L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditSuccessorsAction(GanttContext context)
	{
		super("gantt.action.editsuccessors", context);

		setIcon("/icons/successors.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		// Throws ClassCastException if the context holds any Gantt container that is not an
		// ActivitiesContainer.
		ActivitiesContainer container =
			(ActivitiesContainer)m_context.getGanttContainer();
		// The field constant serves as the panel key, and the second argument is a resource key
		// for the panel caption.
		container.displayEasyEditPanel(ActivityDef.FLD_NextActivities,
			"fld.Activity.NextActivities", true);
	}
}
