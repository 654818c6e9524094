/*
 * Toolbar action for print preview; each trigger calls printPreviewAction on the context's Gantt
 * container, which does the work.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class PrintPreviewAction extends BaseAction
{

    public PrintPreviewAction(GanttContext gc)
    {
        super("gantt.action.printpreview",gc);
	setIcon("/icons/printpreview.gif");
    }
    public void actionPerformed(ActionEvent e)
    {
        m_context.getGanttContainer().printPreviewAction();
    }

}
