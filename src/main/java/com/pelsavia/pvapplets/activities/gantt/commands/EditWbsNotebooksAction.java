package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Shows the WBS notebooks for selected WBS element.
 */
public class EditWbsNotebooksAction extends BaseAction
{
	private static final long serialVersionUID = -1289189392475058487L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditWbsNotebooksAction(GanttContext ganttContext)
	{
		super("gantt.action.wbsnotebooks", ganttContext);

		setIcon("/icons/Notebook.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent ae)
	{
		// The cast assumes an ActivitiesContainer and throws ClassCastException otherwise.
		ActivitiesContainer container =
			(ActivitiesContainer)m_context.getGanttContainer();
		// The form key is a literal and must match the name the container uses for the notebooks
		// form.
		container.displayEasyEditPanel(
				// The key for the form name.
				"WbsNotebooks",
				// The key for the tab name.
				"lbl.FormWbsNotebooks", true);
	}
}
