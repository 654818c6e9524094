package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.pvapplets.activities.dialogs.DependencyPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action implementation that instructs the {@code DependencyPanel}
 * to jump to the selected activity {@code GanttTreeNode}.
 */
public class GoToActivityAction extends BaseAction
{
    private static final long serialVersionUID = 2430877626209907939L;
    
    private final DependencyPanel m_panel;

    /**
     * @param panel
     *            the DependencyPanel
     * @param context
     *            the GanttContext assigned to this Action
     */
    public GoToActivityAction(DependencyPanel panel, GanttContext context)
    {
        super("editor.action.gotoactivity", context); //$NON-NLS-1$
        setIcon("/icons/jump_relationship.gif"); //$NON-NLS-1$
        m_panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Commits pending edits in the panel before jumping, so any values typed for the current
        // activity are kept rather than dropped when the selection moves.
        m_panel.apply();
        m_panel.goToSelectedActivity();
    }
}
