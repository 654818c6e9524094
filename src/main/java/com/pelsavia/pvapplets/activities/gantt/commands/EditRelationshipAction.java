/*
 * Menu action that edits a relationship link picked from a Gantt popup menu. It finds the popup
 * context from the menu item that fired the event. When that context belongs to a constraint, it
 * selects the constraint in the chart and asks the container to open the relationship dialog for
 * it.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.swing.IlvPopupMenuConstraintContext;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvPopupMenuManager;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

public class EditRelationshipAction extends BaseAction
{
	private static final long serialVersionUID = -5051174352661732502L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public EditRelationshipAction(GanttContext gc)
	{
		super("gantt.action.edit_relationship", gc);
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	@Override
	public void actionPerformed(ActionEvent ae)
	{
		// Precondition: the event source must be a JMenuItem, otherwise this cast throws
		// ClassCastException.
		JMenuItem menuItem = (JMenuItem)ae.getSource();
		IlvPopupMenuContext context =
			IlvPopupMenuManager.getPopupMenuContext(menuItem);

		// Popup contexts opened on other chart elements fall through, so the action then does
		// nothing.
		if (context instanceof IlvPopupMenuConstraintContext)
		{
			IlvPopupMenuConstraintContext constraintContext =
				(IlvPopupMenuConstraintContext)context;

			IlvConstraint constraint = constraintContext.getConstraint();
			// The constraint is selected before the dialog opens, so the chart shows which link is
			// being edited; the container and constraint must be an ActionContainer and an
			// ActivitiesConstraint for the next casts.
			m_context.getGanttContainer().getChart().select(constraint, true);
			((ActionContainer)m_context.getGanttContainer()).showRelationshipDialog(
					(ActivitiesConstraint)constraint);
		}
	}
}
