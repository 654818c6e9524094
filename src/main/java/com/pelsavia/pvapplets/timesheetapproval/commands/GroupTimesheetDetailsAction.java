/*
 * Applies any grouping value to the details without checking the current filter, unlike the
 * grouping of the timesheet list.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

    /**
     * File                            Description
     * ---------------------------------------------------------------------------
     * GroupTimesheetDetailsAction     Groups the timesheet details by the menu value
     *                                 and updates the selected grouping of the
     *                                 details panel.
     */
    public class GroupTimesheetDetailsAction extends AbstractMenuAction {

        private static final long serialVersionUID = -1991120017332669547L;

        public GroupTimesheetDetailsAction(TimesheetApprovalContext context, String prefix,
                String menuValue) {
            super(context, prefix, menuValue);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The container regroups first. The panel's selected grouping is then set to the same
            // value, so the panel's indicator matches what was applied.
            m_container.groupTimesheetDetails(m_menuValue);
            m_container.getTimesheetDetailsPanel().updateSelectedGrouping(m_menuValue);
        }
    }
