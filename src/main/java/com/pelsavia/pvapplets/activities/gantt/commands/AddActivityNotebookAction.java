/*
 * Action that opens the notebook pick dialog of the panel it was built with. Unlike most sibling
 * actions, its constructor takes the gantt context first and the panel second.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.EditNotebooksPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/*******************************************************************************
 * Action to add a row and create a new Activity Notebook in the Activity Notebooks 
 * Editor Panels. 
 ******************************************************************************/
public class AddActivityNotebookAction extends BaseAction
{
    private static final long serialVersionUID = -7367572490496103433L;
    
    /**
     * This is the panel whose pick dialog is opened; it is fixed at construction.
     */
    private final EditNotebooksPanel m_panel;

    public AddActivityNotebookAction(final GanttContext ganttContext, final EditNotebooksPanel panel)
    {
        super("editor.action.assignnotebook", ganttContext);        
        setIcon("/icons/add_notes.gif");
        this.m_panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        // Only opens the dialog; any notebook row is created by the panel from the user's choice.
        this.m_panel.showAddPickDialog();
    }
}
