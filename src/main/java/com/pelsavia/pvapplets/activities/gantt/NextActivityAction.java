package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.pvapplets.activities.dialogs.EasyEditPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action implementation that instructs the {@code EasyEditPanel}
 * to jump to the next activity {@code GanttTreeNode}.
 */
public class NextActivityAction extends BaseAction
{
    private static final long serialVersionUID = -5431710344839492918L;
    
    private final EasyEditPanel m_panel;

    /**
     * @param panel
     *            the EasyEditPanel
     * @param context
     *            the GanttContext assigned to this Action
     */
    public NextActivityAction(EasyEditPanel panel, GanttContext context)
    {
        super("editor.action.nextactivity", context); //$NON-NLS-1$
        setIcon("/icons/activity_down.gif"); //$NON-NLS-1$
        m_panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Pending edits are applied before moving, so changes to the current node are kept.
        m_panel.apply();
        m_panel.jumpToNextNode();
    }
}
