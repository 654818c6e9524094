/*
 * Editor action that assigns either predecessors or successors through a dependency panel. The
 * assignment type given at construction picks the label, the icon and what the panel is asked to
 * assign.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.dialogs.DependencyPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class AssignDepedencyAction extends BaseAction
{
    private static final long serialVersionUID = 2285275813513174769L;
    
    private final DependencyPanel m_panel;
    private final String m_assignType;
    

    public AssignDepedencyAction(
            final DependencyPanel panel,
            final String assignType,
            final GanttContext gc
    )
    {
        // assignType must not be null, since equals is called on it. FLD_PreviousActivities
        // selects the predecessor label and icon, and any other value selects the successor ones.
        super((assignType.equals(ActivityDef.FLD_PreviousActivities)) ? "editor.action.assignpredecessor" : "editor.action.assignsuccessor" , gc);
        setIcon((assignType.equals(ActivityDef.FLD_PreviousActivities)) ? "/icons/predecessors.gif" : "/icons/successors.gif");
        this.m_panel = panel;
        this.m_assignType = assignType;
    }
    
    @Override
    public void actionPerformed(final ActionEvent event)
    {
        // The same type that chose the label is passed on, so the label always matches the kind of
        // dependency assigned.
        m_panel.assignDependency(m_assignType);
    }
}
