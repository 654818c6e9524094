/*
 * Abstract base for actions that carry one menu value. The constructor hands the localizer and key
 * prefix to BaseAction, and keeps the container for subclasses to use when they are triggered.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

public abstract class AbstractMenuAction extends BaseAction {

    private static final long serialVersionUID = 7302426348229421216L;

    /**
     * Fixed at construction. Each trigger passes this same value to the container.
     */
    protected String m_menuValue;
    protected TimesheetApprovalContainer m_container;

    public AbstractMenuAction(TimesheetApprovalContext context, String prefix, String menuValue) {
        super(context.getLocalizer(), prefix);
        m_menuValue = menuValue;
        m_container = context.getContainer();
    }
}
