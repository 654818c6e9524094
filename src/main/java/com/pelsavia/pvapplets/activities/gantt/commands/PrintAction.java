/*
 * Toolbar action for printing; each trigger calls printAction on the context's Gantt container,
 * which does the work.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class PrintAction extends BaseAction
{

    public PrintAction(GanttContext gc)
    {
        super("gantt.action.print",gc);
	setIcon("/icons/print.gif");
    }
    public void actionPerformed(ActionEvent e)
    {
        m_context.getGanttContainer().printAction();
    }
}
