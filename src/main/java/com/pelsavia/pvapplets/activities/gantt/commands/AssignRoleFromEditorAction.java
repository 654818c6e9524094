package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.pvapplets.activities.gantt.EditResourcePanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Editor-side role assignment; it fills the resource editor panel rather than adding to the Gantt
 * chart.
 */
public class AssignRoleFromEditorAction
    extends BaseAction
{
    /** The resource editor panel from which this Action is used. */
    protected EditResourcePanel m_panel;

    /**
     * Constructs a new AssignRoleFromEditorAction object.
     * 
     * @param  panel  The resource editor panel from which this Action will be
     *                used.
     */
    public AssignRoleFromEditorAction(
        EditResourcePanel panel,
        GanttContext c)
    {
        super("editor.action.assignrole", c); //$NON-NLS-1$
        setIcon("/icons/rsrc_assign_role.gif"); //$NON-NLS-1$
        m_panel = panel;
    }

    /**
     * Populates the editor with all role assignments.
     *
     * @param  ae  An ActionEvent object.
     */
    @Override
    public void actionPerformed(
        ActionEvent ae)
    {
        // The display column and the assignment type must refer to roles together; pairing a role
        // id with a resource column would mix kinds.
        String columnName = AssignmentDef.FLD_RoleName;
        String assignType = RolesDef.FLD_RoleId;
        m_panel.getAllAssignments(assignType, columnName);
    }
}
