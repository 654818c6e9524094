/*
 * Action that asks the activities container to add a WBS through addWbsAction. The gantt container
 * must be an ActivitiesContainer, or the cast fails.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class AddWbsAction extends BaseAction
{
    public AddWbsAction(GanttContext gc)
    {
        super("gantt.action.addwbs", gc);
        setIcon("/icons/add_child_wbs.gif");
    }
    
    /**
    * @see ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
    public void actionPerformed(ActionEvent e)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).addWbsAction();
    }
}
