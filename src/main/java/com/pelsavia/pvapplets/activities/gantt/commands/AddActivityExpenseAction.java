package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.EditExpensePanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/********************************************************************************
 * Action to add a row and create a new Activity Expense in the Activity Expense
 * editor section. 
 *******************************************************************************/
public class AddActivityExpenseAction extends BaseAction
{
    private static final long serialVersionUID = 4567474745672945420L;
    
    private final EditExpensePanel m_panel;

    /**
     * Constructs an 'Add activity expense' action object
     * 
     * @param panel This action's associated expense panel 
     * @param gc The gantt context
     */
    public AddActivityExpenseAction(final EditExpensePanel panel, final GanttContext gc)
    {
        super("editor.action.assignexpense", gc);        
        setIcon("/icons/add_expenses.png");
        this.m_panel = panel;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        this.m_panel.addActivityExpense();
    }
}
