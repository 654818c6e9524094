/*
 * Action that opens the column-customization dialog for the timesheet list panel. The panel is
 * reached through the container each time the action fires.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

    /**
     * File                           Description
     * ------------------------------------------------------------------------------
     * CustomizeTimesheetColumnsAction  Calls showCustomizeColumnsDialog() on the
     *                                  timesheet list panel.
     */
public class CustomizeTimesheetColumnsAction extends BaseAction {

    private static final long serialVersionUID = -1846423391290925217L;

    protected TimesheetApprovalContainer m_container;

    public CustomizeTimesheetColumnsAction(TimesheetApprovalContext context) {
        // Uses the same key and icon as CustomizeDetailsColumnsAction, so both show the same
        // label. Only the panel chosen in actionPerformed tells them apart.
        super(context.getLocalizer(), "tsa.action.customizecolumns");
        m_container = context.getContainer();
        setIcon("columns.gif");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The list panel is fetched from the container on every trigger rather than cached, so the
        // dialog follows whichever panel the container currently returns.
        m_container.getTimesheetListPanel().showCustomizeColumnsDialog();
    }
}
