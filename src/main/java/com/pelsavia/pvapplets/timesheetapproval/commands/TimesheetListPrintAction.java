/*
 * Print action for the timesheet list panel. On each trigger it asks the container for the panel
 * and calls its print routine.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

public class TimesheetListPrintAction extends BaseAction {
    
    private static final long serialVersionUID = 475675641969251855L;

    private TimesheetApprovalContainer m_container;
    
    public TimesheetListPrintAction(TimesheetApprovalContext context) {
        super(context.getLocalizer(), "tsa.action.list.print");
        m_container = context.getContainer();
        setIcon("print.gif");
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // The panel is looked up on each trigger rather than held, so printing always targets the
        // panel the container currently returns.
        m_container.getTimesheetListPanel().printAction();
    }

}
