package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.EditStepsPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/********************************************************************************
 * Action to add a row and create a new Activity Step in the Activity Step 
 * editor section. 
 *******************************************************************************/
public class AddActivityStepAction extends BaseAction
{
    private static final long serialVersionUID = 1499490446680118830L;
    
    private final EditStepsPanel m_panel;

    /**
     * Constructs an 'Add activity step' action object
     * 
     * @param panel The action's associated activity steps panel
     * @param context The gantt context
     */
    public AddActivityStepAction(final EditStepsPanel panel, final GanttContext context)
    {
        super("editor.action.assignstep", context);        
        setIcon("/icons/Add_steps.gif");
        this.m_panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        this.m_panel.addActivityStep();
    }
}
