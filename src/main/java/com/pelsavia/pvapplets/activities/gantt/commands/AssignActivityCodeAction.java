package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.EditActivityCodesPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/********************************************************************************
 * Action to add a row and create a new Activity Code in the Activity Codes 
 * editor section. 
 *******************************************************************************/
public class AssignActivityCodeAction extends BaseAction
{
    private static final long serialVersionUID = -2422066269346419089L;
    
    private final EditActivityCodesPanel m_panel;

    /**
     * Constructs an 'Assign activity codes' menu item
     * 
     * @param panel The Activity Codes Panel
     * @param context The gantt context
     */
    public AssignActivityCodeAction(final EditActivityCodesPanel panel, final GanttContext context)
    {
        super("editor.action.assigncode", context);
        setIcon("/icons/activitycode_pencil.gif");
        this.m_panel = panel;
    }

    @Override
    public void actionPerformed(final ActionEvent e)
    {
        this.m_panel.assignCode();
    }
}
