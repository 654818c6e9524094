package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.PhoenixException;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

    /**
     * File                  Description
     * ---------------------------------------------------------------------------
     * FilterDetailsAction   Stores the chosen details filter on the user and
     *                       filters the timesheet details by it.
     */
    public class FilterDetailsAction extends AbstractMenuAction {

        private static final long serialVersionUID = 2469216426888670914L;

        public FilterDetailsAction(TimesheetApprovalContext context, String prefix, String filterValue) {
            super(context, prefix, filterValue);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Storing the filter on the user is best effort; when it fails the stack trace is
            // printed and filtering still goes ahead.
            try {
                m_container.getUser().setTimesheetApprovalDetailsFilter(m_menuValue);
            } catch (PhoenixException e1) {
                //failed to store the last filter
                e1.printStackTrace();
            }
            m_container.filterTimesheetDetails(m_menuValue);
        }
    }
