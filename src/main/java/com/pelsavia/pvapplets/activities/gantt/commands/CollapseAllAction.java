/*
 * Gantt command whose click goes straight to the Gantt container's collapseAllAction. The
 * constructor only binds the label key and the icon.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class CollapseAllAction
    extends BaseAction
{
    public CollapseAllAction(GanttContext c)
    {
        super("gantt.action.collapseall", c);  //$NON-NLS-1$
        setIcon("/icons/collapseall.gif"); //$NON-NLS-1$
    }

    public void actionPerformed(ActionEvent e)
    {
        m_context.getGanttContainer().collapseAllAction();
    }
}
