package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Opens the easy edit panel for work products and documents.
 */
public class EditActivityDocumentsAction
    extends BaseAction
{
    private static final long serialVersionUID = -1210135993537045828L;

    /**
     * Constructs a new EditActivityDocumentsAction object.
     * @param c  The Gantt Context from which the change originated.
     */
    public EditActivityDocumentsAction(
        GanttContext c)
    {
        // The second argument below is the same key that the predecessors editor passes.
        super("gantt.action.editdocuments", c); //$NON-NLS-1$
        setIcon("/icons/document.gif"); //$NON-NLS-1$
    }

    /**
     * Opens the activity documents editor.
     *
     * @param  ae  The ActionEvent object.
     */
    public void actionPerformed(
        ActionEvent ae)
    {
        ((ActivitiesContainer) m_context.getGanttContainer())
            .displayEasyEditPanel("WorkProductsAndDocuments", //$NON-NLS-1$
                "fld.Activity.PreviousActivities", true); //$NON-NLS-1$
    }

}
