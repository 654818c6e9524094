/*
 * Action that only opens the container's rejection dialog and carries out no rejection itself.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

    /**
     * File                        Description
     * ---------------------------------------------------------------------
     * RejectTimesheetAction       The Reject action.  The actionPerformed()
     *                             method calls the showTimesheetRejectionDialog()
     *                             method in the TimesheetApprovalContainer.
     */
    public class RejectTimesheetAction extends BaseAction {

        private static final long serialVersionUID = 8134507441969251855L;

        private TimesheetApprovalContainer m_container;

        public RejectTimesheetAction(TimesheetApprovalContext context) {
            // The label and icon come from "tsa.action.reject" and "timesheet_reject.gif". No
            // other setup happens.
            super(context.getLocalizer(), "tsa.action.reject");
            m_container = context.getContainer();
            setIcon("timesheet_reject.gif");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // No checks are made here. Everything the dialog does, including acting on timesheets,
            // is decided by the container.
            m_container.showTimesheetRejectionDialog();
        }
    }
