/*
 * Action that opens the column-customization dialog for the details panel. The panel is reached
 * through the container each time the action fires.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

   /**
     * File                           Description
     * ------------------------------------------------------------------------------
     * CustomizeDetailsColumnsAction  Calls showCustomizeColumnsDialog() on the
     *                                timesheet details panel.
     */
public class CustomizeDetailsColumnsAction extends BaseAction {

    private static final long serialVersionUID = 508587649896025924L;

    protected TimesheetApprovalContainer m_container;

    public CustomizeDetailsColumnsAction(TimesheetApprovalContext context) {
        // Uses the same key "tsa.action.customizecolumns" and icon as
        // CustomizeTimesheetColumnsAction, so both look identical. Only the target panel differs.
        super(context.getLocalizer(), "tsa.action.customizecolumns");
        m_container = context.getContainer();
        setIcon("columns.gif");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The details panel is fetched from the container on every trigger rather than cached, so
        // the dialog opens on whichever panel the container returns at that moment.
        m_container.getTimesheetDetailsPanel().showCustomizeColumnsDialog();
    }
}
