/*
 * Print-preview action for the timesheet list panel. On each trigger it asks the container for the
 * panel and calls its preview routine.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

public class TimesheetListPrintPreviewAction extends BaseAction {
    
    private static final long serialVersionUID = 53453241969251855L;

    private TimesheetApprovalContainer m_container;
    
    public TimesheetListPrintPreviewAction(TimesheetApprovalContext context) {
        super(context.getLocalizer(), "tsa.action.list.printpreview");
        m_container = context.getContainer();
        setIcon("printpreview.gif");
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // The panel is looked up on each trigger rather than held, so the preview always uses the
        // panel the container currently returns.
        m_container.getTimesheetListPanel().printPreviewAction();
    }

}
