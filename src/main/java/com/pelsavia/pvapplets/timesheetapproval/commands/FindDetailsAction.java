/*
 * Find action that forwards its constructor flag to the container's details search whenever it
 * fires.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

    /**
     * File                         Description
     * ---------------------------------------------------------------------------
     * FindDetailsAction            Find action for the timesheet details.
     */
    public class FindDetailsAction extends FindAction {

        public FindDetailsAction(TimesheetApprovalContext context, String prefix, boolean find) {
            super(context, prefix, find);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Whether a dialog is involved depends only on m_showDialog, which is fixed at
            // construction, so differently flagged instances behave differently under the same
            // prefix.
            m_container.findTimesheetDetails(m_showDialog);
        }
    }
