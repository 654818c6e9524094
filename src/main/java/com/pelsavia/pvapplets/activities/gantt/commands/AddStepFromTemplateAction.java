package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.EditStepsPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/*******************************************************************************
 * Action to add a row and create a new Activity Step in the Step Template
 * editor section for an Activity. 
 *******************************************************************************/
public class AddStepFromTemplateAction extends BaseAction
{
    private static final long serialVersionUID = -7954921208892436856L;
    
    private final EditStepsPanel m_panel;

    /**
     * Constructs an 'Assign step template' menu item
     * 
     * @param panel The activity steps panel
     * @param context The gantt context
     */
    public AddStepFromTemplateAction(final EditStepsPanel panel, final GanttContext context)
    {
        super("editor.action.assignsteptemplate", context);
        setIcon("/icons/steps_template_add.gif");
        this.m_panel = panel;
    }

    @Override
    public void actionPerformed(final ActionEvent e)
    {
        this.m_panel.showStepTemplatePickDialog();
    }
}
