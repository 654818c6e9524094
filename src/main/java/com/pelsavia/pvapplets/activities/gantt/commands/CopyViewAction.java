package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.ToolbarGanttContainer;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Saves a copy of the current view and needs a ToolbarGanttContainer, otherwise the cast throws.
 */
public class CopyViewAction
    extends BaseAction
{
    public CopyViewAction(
        GanttContext gc)
    {
        super("gantt.action.copyview", gc); //$NON-NLS-1$
        setIcon("/icons/view_saveAs.gif"); //$NON-NLS-1$
    }

    /**
     * Saves a copy of the current view.
     *
     * @param ae  An ActionEvent object.
     */
    public void actionPerformed(
        ActionEvent ae)
    {
        ((ToolbarGanttContainer) m_context.getGanttContainer()).copyViewAction();
    }
}
