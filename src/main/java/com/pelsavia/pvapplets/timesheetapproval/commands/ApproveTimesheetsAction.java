/*
 * Action that, when fired, hands approval of the current selection entirely to the container taken
 * from the context. It keeps no state of its own beyond that container reference.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

    /**
     *  File                   Description
     * -----------------------------------------------------------------------------------
     * ApproveTimesheetsAction Approves the selected Timesheets through the
     *                         approveSelectedTimesheets method on TimesheetApprovalContainer.
     */
    public class ApproveTimesheetsAction extends BaseAction {

        private static final long serialVersionUID = 3499305404139805323L;

        protected TimesheetApprovalContainer m_container;

        public ApproveTimesheetsAction(TimesheetApprovalContext context) {
            // The localizer and the fixed key "tsa.action.approve" both go to BaseAction before
            // the container is stored.
            super(context.getLocalizer(), "tsa.action.approve");
            m_container = context.getContainer();
            setIcon("timesheet_approve.gif");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The action decides nothing here, so which timesheets count as selected is decided by
            // the container alone.
            m_container.approveSelectedTimesheets();
        }
    }
