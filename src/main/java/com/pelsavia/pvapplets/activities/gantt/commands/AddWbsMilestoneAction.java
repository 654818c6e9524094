package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.EditWbsMilestonePanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/********************************************************************************
 * Action to add a row and create a new WBS Milestone in the WBS Milestone editor
 * section. 
 *******************************************************************************/
public class AddWbsMilestoneAction extends BaseAction
{
    private static final long serialVersionUID = 5287428677606141795L;
    
    private final EditWbsMilestonePanel m_panel;

    /**
     * Constructs an 'Add WBS milestone' action object
     * 
     * @param panel The associated WBS Milestone panel
     * @param ganttContext The gantt context
     */
    public AddWbsMilestoneAction(final EditWbsMilestonePanel panel, final GanttContext ganttContext)
    {
        super("editor.action.addmilestone", ganttContext);
        setIcon("/icons/WBS_Milestone_Add.gif");
        this.m_panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        this.m_panel.addRow();
    }
}
