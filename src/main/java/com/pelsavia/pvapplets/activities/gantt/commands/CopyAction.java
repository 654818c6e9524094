/*
 * Gantt command that copies the current selection by delegating to the Gantt container's copy
 * method. The constructor binds the label key and the icon.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class CopyAction
    extends BaseAction
{
    //
    // Constants
    //

    private static final long serialVersionUID = -7855939086311492662L;

    //
    // Constructors
    //

    public CopyAction(
        GanttContext gc)
    {
        super("gantt.action.copy", gc); //$NON-NLS-1$
        setIcon("/icons/copy.gif"); //$NON-NLS-1$
    }

    //
    // Callbacks
    //

    /**
     * Copies the current selection.
     *
     * @param ae  An ActionEvent object.
     */
    public void actionPerformed(
        ActionEvent ae)
    {
        // Nothing is checked here; the container decides what the selection is at the moment of
        // the click.
        m_context.getGanttContainer().copy();
    }
}
