/*
 * Editor variant of resource assignment that works through an EditResourcePanel instead of the
 * container. It asks the panel for all assignments typed by resource id and displayed by resource
 * name.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.pvapplets.activities.gantt.EditResourcePanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class AssignResourceFromEditorAction extends BaseAction
{
    /**
     * Protected and not final, so subclasses can read or replace the panel after construction.
     */
    protected EditResourcePanel m_panel;
    
    public AssignResourceFromEditorAction(EditResourcePanel panel, GanttContext gc)
    {
        super("editor.action.assignresource", gc);
        setIcon("/icons/rsrc_assign_resource.gif");        
        m_panel = panel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // The column shown is the assignment's resource name, while the type passed with it is the
        // resource id field.
        String columnName = AssignmentDef.FLD_ResourceName;
        String assignType = ResourceDef.FLD_ResourceId;
        m_panel.getAllAssignments(assignType, columnName);
    }    
}
