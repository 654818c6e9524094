package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Opens the easy edit panel for activity codes in the activities container.
 */
public class EditActivityCodesAction
    extends BaseAction
{
    private static final long serialVersionUID = 7933046160260151489L;

    /**
     * Constructs a new EditActivityCodesAction object.
     * @param c  The Gantt Context from which the change originated.
     */
    public EditActivityCodesAction(
        GanttContext c)
    {
        // The label key picks the menu text; the string passed to displayEasyEditPanel below is
        // separate.
        super("gantt.action.editcodes", c); //$NON-NLS-1$
        setIcon("/icons/activityCode_value.gif"); //$NON-NLS-1$
    }

    /**
     * Opens the activity codes editor.
     *
     * @param  ae  The ActionEvent object.
     */
    public void actionPerformed(
        ActionEvent ae)
    {
        ((ActivitiesContainer) m_context.getGanttContainer())
           .displayEasyEditPanel(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME,
                                 "ActCode", //$NON-NLS-1$
                                 true);
    }

}
