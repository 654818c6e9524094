/*
 * Gantt command that cuts the current selection by delegating to the Gantt container's cut method.
 * The constructor binds the label key and the icon.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class CutAction
    extends BaseAction
{
    //
    // Constants
    //

    private static final long serialVersionUID = 2108807228372194046L;

    //
    // Constructors
    //

    public CutAction(
        GanttContext gc)
    {
        super("gantt.action.cut", gc); //$NON-NLS-1$
        setIcon("/icons/cut.png"); //$NON-NLS-1$
    }

    //
    // Callbacks
    //

    /**
     * Cuts the current selection.
     *
     * @param ae  An ActionEvent object.
     */
    public void actionPerformed(
        ActionEvent ae)
    {
        // Nothing is checked here; the container decides what the selection is at the moment of
        // the click.
        m_context.getGanttContainer().cut();
    }
}
