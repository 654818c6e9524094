/*
 * Deletes a row of an easy-edit panel. The panel is fixed at construction, and each click calls
 * its deleteRow, which decides which row goes.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.AbstractEasyEditPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class DeleteEasyEditRowAction
    extends BaseAction
{
    private static final long serialVersionUID = 3874622756377825634L;

    /**
     * Final, so each instance stays bound to the one panel it was built for; every panel needs its
     * own action.
     */
    private final AbstractEasyEditPanel m_panel;

    public DeleteEasyEditRowAction(
        AbstractEasyEditPanel panel,
        GanttContext context)
    {
        super("editor.action.deleterow", context); //$NON-NLS-1$
        setIcon("/icons/delete_applet.gif"); //$NON-NLS-1$
        m_panel = panel;
    }

    public void actionPerformed(
        ActionEvent e)
    {
        m_panel.deleteRow();
    }
}
