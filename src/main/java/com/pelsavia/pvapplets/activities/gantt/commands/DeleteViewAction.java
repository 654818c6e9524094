/*
 * Deletes the selected view. actionPerformed casts the Gantt container to ToolbarGanttContainer
 * and calls its deleteViewAction, so the action only works where the container is of that type.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.ToolbarGanttContainer;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class DeleteViewAction
    extends BaseAction
{
    public DeleteViewAction(
        GanttContext gc)
    {
        super("gantt.action.deleteview", gc); //$NON-NLS-1$
        setIcon("/icons/delete_applet.gif"); //$NON-NLS-1$
    }

    /**
     * Delete the selected view.
     *
     * @param  ae  An ActionEvent object.
     */
    @Override
    public void actionPerformed (
        ActionEvent ae)
    {
        ((ToolbarGanttContainer)m_context.getGanttContainer()).deleteViewAction();
    }
}
