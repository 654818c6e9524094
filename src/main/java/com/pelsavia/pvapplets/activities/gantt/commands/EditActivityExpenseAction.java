package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Opens the easy edit panel for the activity expense list.
 */
public class EditActivityExpenseAction
    extends BaseAction
{
    //
    // Constants
    //

    private static final long serialVersionUID = -6460852998559233951L;

    //
    // Constructors
    //

    /**
     * Constructs a new EditActivityExpenseAction object.
     * 
     * @param ganttContext
     *            A Gantt Context from which the change originated.
     */
    public EditActivityExpenseAction(
        final GanttContext ganttContext)
    {
        // The parameter is final and only passed on to the base action.
        super("gantt.action.editexpenses", ganttContext); //$NON-NLS-1$
        setIcon("/icons/expenses.png"); //$NON-NLS-1$
    }

    //
    // Methods
    //

    /**
     * Opens the activity expenses editor.
     * 
     * @param event
     *            The ActionEvent object.
     */
    @Override
    public void actionPerformed(
        final ActionEvent event)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).displayEasyEditPanel(
            ActivityDef.FLD_ExpenseList,
            "lbl.FormExpenses", //$NON-NLS-1$
            true);
    }
}
