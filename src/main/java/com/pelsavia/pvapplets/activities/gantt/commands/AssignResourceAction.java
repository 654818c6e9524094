/*
 * Action that adds a resource assignment to the selected work through the activities container,
 * keyed by resource id. The gantt container must be an ActivitiesContainer.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class AssignResourceAction extends BaseAction
{
    private static final long serialVersionUID = 6398362437798568472L;

    public AssignResourceAction(GanttContext context)
    {
        super("gantt.action.assignresource", context);
        setIcon("/icons/rsrc_assign_resource.gif");
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).addAssignment(ResourceDef.FLD_ResourceId);
    }
}
