/*
 * Toolbar action for print setup; each trigger calls printSetupAction on the context's Gantt
 * container, which does the work.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class PrintSetupAction extends BaseAction
{

    public PrintSetupAction(GanttContext gc)
    {
        super("gantt.action.printsetup",gc);
	setIcon("/icons/printsetup.gif");
    }
    public void actionPerformed(ActionEvent e)
    {
        m_context.getGanttContainer().printSetupAction();
    }

}
