/*
 * Stateless action that asks the activities container to show the WBS documents panel in the
 * easy-edit area for the selected WBS element.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Shows WBS documents for selected WBS element.
 */
public class EditWbsDocumentsAction extends BaseAction
{
	private static final long serialVersionUID = -7888009435694693199L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditWbsDocumentsAction(GanttContext ganttContext)
	{
		super("gantt.action.wbsdocuments", ganttContext);

		setIcon("/icons/document.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		// The cast must succeed, so this action is only usable where the Gantt container is an
		// ActivitiesContainer; otherwise ClassCastException is thrown.
		ActivitiesContainer container =
			(ActivitiesContainer)m_context.getGanttContainer();

		container.displayEasyEditPanel(
			// The key for the form name.
			"WbsDocuments",
			// The key for the tab name.
			"lbl.FormWbsDocuments",
			true);
	}
}
