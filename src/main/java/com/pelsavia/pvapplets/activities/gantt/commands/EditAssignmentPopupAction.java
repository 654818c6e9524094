package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action called when "Edit" is selected from the Assignment popup menu.
 */
public class EditAssignmentPopupAction
    extends BaseAction
{
    /**
     * Opens the resource list editor for the selected activity.
     */
    private static final long serialVersionUID = -6000120169265236713L;

    /**
     * Constructs a new EditAssignmentPopupAction object.
     */
    public EditAssignmentPopupAction(
        GanttContext c)
    {
        // The label key is specific to the popup menu.
        super("gantt.action.editassignment", c); //$NON-NLS-1$
        setIcon("/icons/rsrc_assign_resource.gif"); //$NON-NLS-1$
    }

    /**
     * Open the assignment details dialog.
     * 
     * @param  ae  An ActionEvent object.
     */
    public void actionPerformed(
        final ActionEvent ae)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).displayEasyEditPanel(
            ActivityDef.FLD_ResourceList,
            "lbl.resources", //$NON-NLS-1$
            true);
    }
}
