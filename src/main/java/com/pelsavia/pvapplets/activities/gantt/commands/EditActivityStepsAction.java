package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action for the "Edit" -> "Steps" menu item.
 */
public class EditActivityStepsAction
    extends BaseAction
{
    /**
     * Shares this value with the notebooks and predecessors actions.
     */
    private static final long serialVersionUID = 6498666847775947358L;

    /**
     * Constructs a new EditActivityStepsAction object.
     * 
     * @param c
     *            the Gantt context object used.
     */
    public EditActivityStepsAction(
        GanttContext c)
    {
        // Opens the easy edit panel for the activity step list.
        super("gantt.action.editsteps", c); //$NON-NLS-1$
        setIcon("/icons/steps_add.gif"); //$NON-NLS-1$
    }

    /**
     * Opens the Activity Steps dialog.
     * 
     * @param ae
     *            The ActionEvent object.
     */
    public void actionPerformed(
        final ActionEvent ae)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).displayEasyEditPanel(
            ActivityDef.FLD_StepList,
            "lbl.activitysteps", //$NON-NLS-1$
            true);
    }
}
