/*
 * Groups the timesheet list by the menu value, but only when that grouping is allowed under the
 * filter stored on the user. The single rule lives in isValidGroupingForFilter: "timesheetPeriod"
 * grouping is allowed only under the resubmitted or action-required filters, the same two filters
 * for which FilterTimesheetsAction shows period grouping.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.PhoenixException;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;

    /**
     * File                      Description
     * -----------------------------------------------------------------------------------
     * GroupTimesheetsAction     Groups the timesheet list.  The actionPerformed method calls
     *                           groupTimesheets in the TimesheetApprovalContainer when the
     *                           grouping is valid for the current filter.
     */
    public class GroupTimesheetsAction extends AbstractMenuAction {

        private static final long serialVersionUID = -1664693111442153738L;

        /**
         * Filters under which period grouping is allowed. The set is filled once in the static
         * block and only read afterwards.
         */
        private static final Set<String> m_validFiltersForTimesheetPeriodGrouping = new HashSet<String>();
        static {
            m_validFiltersForTimesheetPeriodGrouping.add("resubmittedTimesheets");
            m_validFiltersForTimesheetPeriodGrouping
                    .add("actionRequiredTimesheets");
        }

        public GroupTimesheetsAction(TimesheetApprovalContext context, String prefix,
                String groupValue) {
            super(context, prefix, groupValue);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                // The filter is read from the user on every trigger, so it reflects the value
                // FilterTimesheetsAction last stored. If the read fails, the error is printed and
                // nothing is regrouped.
                String currentFilter = m_container.getUser().getTimesheetApprovalTimesheetFilter();

                // A grouping that is not allowed is ignored silently: neither the container nor
                // the panel's selection changes.
                if (isValidGroupingForFilter(currentFilter, m_menuValue)) {
                    m_container.groupTimesheets(m_menuValue);
                    m_container.getTimesheetListPanel().updateSelectedGrouping(m_menuValue);
                }
            } catch (PhoenixException e1) {
                //failed to get the last filter
                e1.printStackTrace();
            }
        }

        /**
         * Example: "timesheetPeriod" with filter "resubmittedTimesheets" gives true, but with any
         * other filter, or null, it gives false. Any other groupValue, null included, gives true
         * whatever the filter.
         */
        protected static boolean isValidGroupingForFilter(String currentFilter, String groupValue) {
            if ("timesheetPeriod".equals(groupValue)) {
                return m_validFiltersForTimesheetPeriodGrouping.contains(currentFilter);
            }

            return true;
        }
    }
