package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Opens the easy edit panel for the activity's predecessor list.
 */
public class EditPredecessorsAction
    extends BaseAction
{
    /**
     * Shares this value with the notebooks and steps actions.
     */
    private static final long serialVersionUID = 6498666847775947358L;

    /**
     * Constructs a new EditPredecessorsAction object.
     * @param c  The Gantt Context from which the change originated.
     */
    public EditPredecessorsAction(
        GanttContext c)
    {
        // The fld key passed below is also the label key of the documents action.
        super("gantt.action.editpredecessors", c); //$NON-NLS-1$
        setIcon("/icons/predecessors.gif"); //$NON-NLS-1$
    }

    /**
     * Opens the activity predecessors editor.
     *
     * @param  ae  The ActionEvent object.
     */
    public void actionPerformed(
        ActionEvent ae)
    {
        ((ActivitiesContainer) m_context.getGanttContainer())
            .displayEasyEditPanel(ActivityDef.FLD_PreviousActivities,
                                  "fld.Activity.PreviousActivities", //$NON-NLS-1$
                                  true);
    }

}
