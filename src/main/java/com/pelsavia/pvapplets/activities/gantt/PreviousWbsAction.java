package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.pvapplets.activities.dialogs.EasyEditPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action implementation that instructs the {@link EasyEditPanel}
 * to jump to the previous WBS {@code GanttTreeNode}.
 */
public class PreviousWbsAction extends BaseAction
{
    private static final long serialVersionUID = 1710382383796058426L;

    private final EasyEditPanel m_panel;

    /**
     * @param panel
     *            the EasyEditPanel
     * @param context
     *            the GanttContext assigned to this Action
     */
    public PreviousWbsAction(EasyEditPanel panel, GanttContext context)
    {
        super("editor.action.prevwbs", context); //$NON-NLS-1$
        setIcon("/icons/next_WBS.gif"); //$NON-NLS-1$
        m_panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Applies pending edits, then moves the same way as the previous-activity action, using
        // jumpToPrevNode.
        m_panel.apply();
        m_panel.jumpToPrevNode();
    }
}
