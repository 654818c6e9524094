/*
 * Toolbar action that links activities: each trigger casts the context's Gantt container to
 * ActionContainer and calls linkActivities on it. A container of any other type makes the cast
 * throw ClassCastException.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class RelationshipAction extends BaseAction
{
    private static final long serialVersionUID = 8258322900429591213L;
	public RelationshipAction(GanttContext gc)
    {
        super("gantt.action.relationship",gc);
	setIcon("/icons/addrelationship.gif");
    }
    public void actionPerformed(ActionEvent e)
    {
        ((ActionContainer)m_context.getGanttContainer()).linkActivities();
    }
}
