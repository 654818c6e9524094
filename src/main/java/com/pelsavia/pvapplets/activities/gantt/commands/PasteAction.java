/*
 * Toolbar action for paste; all of the paste work is done by the paste method of the Gantt
 * container.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class PasteAction extends BaseAction
{
    private static final long serialVersionUID = -4477224445675874752L;
	public PasteAction(GanttContext gc)
    {
        super("gantt.action.paste",gc);
	setIcon("/icons/paste.gif");
    }
    public void actionPerformed(ActionEvent e)
    {
        // The container is fetched from the context on each trigger rather than cached.
        m_context.getGanttContainer().paste();
    }
}
