/*
 * Action that asks the activities container to add a new activity. The gantt container must be an
 * ActivitiesContainer.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.PhoenixException;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class AddActivityAction extends BaseAction
{
    public AddActivityAction(GanttContext ganttContext)
    {
        super("gantt.action.addactivity", ganttContext);
        
        setIcon("/icons/addactivity_applet.gif");
    }
    
    /**
     * A PhoenixException from the container is only printed, so a failed add shows the user
     * nothing beyond the stack trace.
     */
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            ((ActivitiesContainer)m_context.getGanttContainer()).addActivityAction();
        }
        catch(PhoenixException ex)
        {
            ex.printStackTrace();
        }
    }
}
