/*
 * Gantt command whose click goes straight to the Gantt container's collapseAction. The constructor
 * only binds the label key and the icon.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class CollapseAction
    extends BaseAction
{
    public CollapseAction(
        GanttContext c)
    {
        super("gantt.action.collapse", c);  //$NON-NLS-1$
        setIcon("/icons/collapse.gif"); //$NON-NLS-1$
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        m_context.getGanttContainer().collapseAction();
    }
}
