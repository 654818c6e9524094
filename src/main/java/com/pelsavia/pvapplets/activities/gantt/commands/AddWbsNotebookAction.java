package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.WbsNotebooksPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/********************************************************************************
 * Action to add a row and create a new WBS Notebook in the WBS Notebooks editor
 * panel. 
 *******************************************************************************/
public class AddWbsNotebookAction extends BaseAction
{
    private static final long serialVersionUID = 5539242755445452726L;
    
    private final WbsNotebooksPanel m_panel;

    /**
     * Constructs an 'Add WBS notebook' action object
     * 
     * @param ganttContext The gantt context
     * @param panel This action's associated notebook panel
     */
    public AddWbsNotebookAction(final GanttContext ganttContext, final WbsNotebooksPanel panel)
    {
        super("editor.action.assignnotebook", ganttContext);        
        setIcon("/icons/add_notes.gif");
        this.m_panel = panel;
    }        
    
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        this.m_panel.showAddPickDialog();
    }
}
