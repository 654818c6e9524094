package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Adds a role assignment through the activities container, so the Gantt container must be an
 * ActivitiesContainer or the cast throws.
 */
public class AssignRoleAction
    extends BaseAction
{
    //
    // Constants
    //

    private static final long serialVersionUID = 1999451409595310497L;

    //
    // Contructors
    //

    /**
     * Initializes a new AssignRoleAction object.
     */
    public AssignRoleAction(
        GanttContext c)
    {
        // The key selects the label from the Gantt action resources.
        super("gantt.action.assignrole", c); //$NON-NLS-1$
        setIcon("/icons/rsrc_assign_role.gif"); //$NON-NLS-1$
    }

    //
    // Methods callbacks
    //

    /**
     * Adds a new role assignment to the Gantt chart.
     *
     * @param  ae  An ActionEvent object.
     */
    @Override
    public void actionPerformed(
        ActionEvent ae)
    {
        ((ActivitiesContainer)m_context.getGanttContainer())
            .addAssignment(RolesDef.FLD_RoleId);
    }
}
