package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Deletes the selected activity; the container must be an ActivitiesContainer.
 */
public class DeleteActivityAction
    extends BaseAction
{
    //
    // Constructors
    //

    /**
     * Initializes a new DeleteActivityAction object.
     */
    public DeleteActivityAction(
        GanttContext c)
    {
        // Shares the delete icon with the WBS, view and row delete actions.
        super("gantt.action.deleterow", c); //$NON-NLS-1$
        setIcon("/icons/delete_applet.gif"); //$NON-NLS-1$
    }

    //
    // Callback Methods
    //

    /**
     * Delete the selected Activity.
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
