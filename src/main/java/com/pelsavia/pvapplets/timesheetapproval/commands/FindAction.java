/*
 * Abstract base for find actions that share the find icon and the container. Subclasses pass the
 * stored flag to the container's find method for their own panel.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContainer;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

public abstract class FindAction extends BaseAction {

    private static final long serialVersionUID = -1915430919465949658L;

    protected TimesheetApprovalContainer m_container;

    /**
     * Copied from the constructor's find argument and forwarded unchanged on every trigger.
     */
    protected boolean m_showDialog;

    public FindAction(TimesheetApprovalContext context, String prefix, boolean find) {
        super(context.getLocalizer(), prefix);
        setIcon("find.gif");
        m_container = context.getContainer();
        m_showDialog = find;
    }
}
