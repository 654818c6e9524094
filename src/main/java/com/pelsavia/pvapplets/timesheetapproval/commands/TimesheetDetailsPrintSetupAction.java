/*
 * Print-setup action for the details panel. On each trigger it asks the container for the panel
 * and calls its print-setup routine.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

public class TimesheetDetailsPrintSetupAction extends BaseAction {
    
    private static final long serialVersionUID = 5345534541969251855L;

    private TimesheetApprovalContainer m_container;
    
    public TimesheetDetailsPrintSetupAction(TimesheetApprovalContext context) {
        super(context.getLocalizer(), "tsa.action.details.printsetup");
        m_container = context.getContainer();
        setIcon("printsetup.gif");
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // The panel is looked up on each trigger rather than held, so setup always applies to the
        // panel the container currently returns.
        m_container.getTimesheetDetailsPanel().printSetupAction();
    }

}
