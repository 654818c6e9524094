package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Opens the baseline dialog through the activities container, so it works only when the Gantt
 * container is an ActivitiesContainer.
 */
public class BaselineAction
    extends BaseAction
{
    //
    // Constructors
    //

    /**
     * Initializes a new BaselineAction object.
     *
     * @param  c  The Gantt Context from which the action was performed.
     */
    public BaselineAction(
        GanttContext c)
    {
        super("gantt.action.baseline", c); //$NON-NLS-1$
        // The icon is loaded through the shared image factory instead of a resource path, unlike
        // the other actions.
        setIcon( ImageIconFactory.getInstance().getImageIcon("baseline_toolbar.gif") ); //$NON-NLS-1$
    }

    /**
     * Opens the Baseline Dialog.
     *
     * @param  ae  The ActionEvent.
     */
    @Override
    public void actionPerformed(
        ActionEvent ae)
    {
        ((ActivitiesContainer)m_context.getGanttContainer())
            .openBaselineDialog();
    }
}
