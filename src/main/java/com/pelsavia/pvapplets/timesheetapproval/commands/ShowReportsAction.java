/*
 * Action, labelled from the "tsa.action.reports" key, that shows the reports panel through the
 * container captured from the context at construction.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

    /**
     * File                      Description
     * --------------------------------------------------------------------------
     * ShowReportsAction         The reports action.  The actionPerformed method calls
     *                           the showReportsPanel() method on the container.
     */
    public class ShowReportsAction extends BaseAction {
        /**
         * Taken from the context once. Every trigger goes to this same container.
         */
        private TimesheetApprovalContainer m_container;

        public ShowReportsAction(TimesheetApprovalContext context) {
            super(context.getLocalizer(), "tsa.action.reports");
            m_container = context.getContainer();
            setIcon("run_report.gif");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The action only asks for the reports panel to be shown. What that panel holds and
            // how it is displayed is handled by the container.
            m_container.showReportsPanel();
        }

    }
