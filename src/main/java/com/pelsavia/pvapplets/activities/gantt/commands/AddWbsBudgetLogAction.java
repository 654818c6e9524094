package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.WbsBudgetLogPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/********************************************************************************
 * Action to add a row and create a new WBS Budget Changes Log in the WBS Budget
 * changes log editor section. 
 *******************************************************************************/
public class AddWbsBudgetLogAction extends BaseAction
{
    private static final long serialVersionUID = 293608752053018394L;
    
    private final WbsBudgetLogPanel m_panel;

    /**
     * Constructs a add wbs budget log action object
     * 
     * @param panel The associated budget log panel
     * @param ganttContext The gantt context
     */
    public AddWbsBudgetLogAction(final WbsBudgetLogPanel panel, final GanttContext ganttContext)
    {
        super("editor.action.assignbudgetlog", ganttContext);        
        setIcon("/icons/add_budget_log.gif");
        this.m_panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        this.m_panel.addWbsBudgetLog();
    }
}
