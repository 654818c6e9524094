/*
 * Action that opens a document pick dialog on whichever documents panel it was built with. Since
 * it takes the abstract panel type, one class serves both the activity and the WBS document
 * editors.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.AbstractDocumentsPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/********************************************************************************
 * Action to add a row and create a new Activity Document/WBS Document in the 
 * Activity/WBS Documents Editor Panels. 
 *******************************************************************************/
public class AddDocumentAction extends BaseAction
{
    private static final long serialVersionUID = 1083631919404390005L;
    
    /**
     * This can be any AbstractDocumentsPanel subtype; the subtype decides which kind of document
     * is added.
     */
    private final AbstractDocumentsPanel m_panel;

    public AddDocumentAction(final AbstractDocumentsPanel panel, final GanttContext context)
    {
        super("editor.action.assigndocument", context);        
        setIcon("/icons/add_document.png");
        this.m_panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        // Only opens the dialog; the panel creates the row once a document is picked.
        this.m_panel.displayDocumentPickDialog();
    }
}
