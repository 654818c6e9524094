/*
 * Action that asks the activities container to add a sibling WBS. It shares its icon with
 * AddWbsAction and differs only in its label key and the container method it calls.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class AddSiblingWbsAction extends BaseAction
{
    public AddSiblingWbsAction(GanttContext gc)
    {
        super("gantt.action.addsiblingwbs", gc);
        setIcon("/icons/add_child_wbs.gif");
    }
    
    /**
    * @see ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
    public void actionPerformed(ActionEvent e)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).addSiblingWbsAction();
    }
}
