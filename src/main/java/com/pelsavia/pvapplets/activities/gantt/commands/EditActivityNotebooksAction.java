package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action for the "Edit" -> "Notebooks" menu item.
 */
public class EditActivityNotebooksAction
    extends BaseAction
{
    /**
     * This value is identical to the one in EditActivityStepsAction and EditPredecessorsAction.
     */
    private static final long serialVersionUID = 6498666847775947358L;

    /**
     * Constructs a new EditActivityNotebooksAction object.
     * 
     * @param c
     *            the Gantt context object used.
     */
    public EditActivityNotebooksAction(
        GanttContext c)
    {
        // The icon path is case-sensitive inside a jar.
        super("gantt.action.editnotebooks", c); //$NON-NLS-1$
        setIcon("/icons/Notebook.gif"); //$NON-NLS-1$
    }

    /**
     * Opens the notebooks editor dialog.
     * 
     * @param ae
     *            The ActionEvent object.
     */
    public void actionPerformed(
        final ActionEvent ae)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).displayEasyEditPanel(
            ActivityDef.FLD_NotebookList,
            "lbl.activitynotebooks", //$NON-NLS-1$
            true);
    }
}
