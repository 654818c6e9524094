package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.pvapplets.activities.dialogs.EasyEditPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action implementation that instructs the {@link EasyEditPanel}
 * to jump to the next WBS {@code GanttTreeNode}.
 */
public class NextWbsAction extends BaseAction
{
    private static final long serialVersionUID = -8887101519885581956L;
    
    private final EasyEditPanel m_panel;

    /**
     * @param panel
     *            the EasyEditPanel
     * @param context
     *            the GanttContext assigned to this Action
     */
    public NextWbsAction(EasyEditPanel panel, GanttContext context)
    {
        super("editor.action.nextwbs", context); //$NON-NLS-1$
        setIcon("/icons/prev_WBS.gif"); //$NON-NLS-1$
        m_panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Applies pending edits, then moves the same way as the next-activity action, using
        // jumpToNextNode.
        m_panel.apply();
        m_panel.jumpToNextNode();
    }
}
