package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Deletes the selected WBS through the same deleteAction call as activity deletion; the container
 * decides what is removed.
 */
public class DeleteWbsAction
    extends BaseAction
{
    //
    // Constructors
    //

    /**
     * Initializes a new DeleteWbsAction object.
     * @param  c  A Gantt Context from which the change originated.
     */
    public DeleteWbsAction(
        GanttContext c)
    {
        // Only the label key differs from DeleteActivityAction.
        super("gantt.action.deletewbs", c); //$NON-NLS-1$
        setIcon("/icons/delete_applet.gif"); //$NON-NLS-1$
    }

    //
    // Callback Methods
    //

    /**
     * Deletes the selected WBS.
     *
     * @param  ae  An ActionEvent object.
     */
    @Override
    public void actionPerformed(
        ActionEvent ae)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).deleteAction();
    }
}
