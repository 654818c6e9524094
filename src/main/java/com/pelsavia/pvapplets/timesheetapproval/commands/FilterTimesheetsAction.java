/*
 * Runs in a fixed order: it reconfigures the list panel for the chosen filter, saves the filter on
 * the user, then notifies the container. Saving can fail without stopping the other steps.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetListPanel;

import java.awt.event.ActionEvent;

    /**
     * File                    Description 
     * ------------------------------------------------------------------------------ 
     * FilterTimesheetsAction  Applies a timesheet filter: updates the period combo and
     *                         grouping of the timesheet list panel, stores the filter
     *                         on the user and notifies the container.
     */
    public class FilterTimesheetsAction extends AbstractMenuAction {

        private static final long serialVersionUID = -3320425310494348629L;

        /**
         * Takes the filter value before the prefix, the reverse of AbstractMenuAction and the
         * other menu actions. Callers must pass the arguments in this order.
         */
        public FilterTimesheetsAction(TimesheetApprovalContext context, String filterValue, String prefix) {
            super(context, prefix, filterValue);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            TimesheetListPanel listPanel = m_container.getTimesheetListPanel();
            boolean isResubFilter = "resubmittedTimesheets".equals(m_menuValue);
            boolean isActionRequiredFilter = "actionRequiredTimesheets"
                    .equals(m_menuValue);

            // Worked cases: "resubmittedTimesheets" hides the period combo and shows period
            // grouping. "actionRequiredTimesheets" keeps the combo and shows grouping. Any other
            // value keeps the combo and hides grouping.
            listPanel.showTimesheetPeriodCombo(!isResubFilter);
            listPanel.showTimesheetPeriodGrouping(isResubFilter || isActionRequiredFilter);
            // The grouping to select comes from the container for this filter, so the panel's
            // selection matches what the container applies.
            listPanel.updateSelectedGrouping(m_container.getGroupingForFilter(m_menuValue));

            // If saving fails, the error is printed and execution continues, so the view still
            // changes even though the choice was not stored.
            try {
                m_container.getUser().setTimesheetApprovalTimesheetFilter(m_menuValue);
            } catch (PhoenixException e1) {
                //failed to store the last filter
                e1.printStackTrace();
            }
            // Notified last, after the panel is reconfigured, with the same user field key and
            // value that were just stored.
            m_container.propertyChanged(UserDef.FLD_TimesheetApprovalTimesheetFilter, m_menuValue);
        }
    }
