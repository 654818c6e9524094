/*
 * Action, labelled from the shared "global.action.email" key, that passes emailing to the
 * container captured from the context at construction.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

/**
 *  File         Description
 * ----------------------------------------------------------------------------
 * EmailAction  The Email action.  It calls email(false) on the container.
 */
public class EmailAction extends BaseAction {

    private static final long serialVersionUID = 4123681298745210164L;

    protected TimesheetApprovalContainer m_container;

    public EmailAction(TimesheetApprovalContext context) {
        // The key starts with "global" rather than "tsa", so its label comes from a shared entry
        // and not one specific to timesheet approval.
        super(context.getLocalizer(), "global.action.email");
        setIcon("mail.gif");
        m_container = context.getContainer();
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The action always passes false. What that argument selects is decided inside the
        // container's email method.
        m_container.email(false);
    }

}
