package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.pvapplets.activities.dialogs.EasyEditPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action implementation that instructs the {@code EasyEditPanel}
 * to jump to the previous activity {@code GanttTreeNode}.
 */
public class PreviousActivityAction extends BaseAction
{
    private static final long serialVersionUID = -3547196362174599132L;
    
    private final EasyEditPanel m_panel;

    /**
     * @param panel
     *            the EasyEditPanel
     * @param context
     *            the GanttContext assigned to this Action
     */
    public PreviousActivityAction(EasyEditPanel panel, GanttContext context)
    {
        super("editor.action.prevactivity", context); //$NON-NLS-1$
        setIcon("/icons/activity_up.gif"); //$NON-NLS-1$
        m_panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Pending edits are applied first so they are not lost when the panel moves to the
        // previous node.
        m_panel.apply();
        m_panel.jumpToPrevNode();
    }
}
