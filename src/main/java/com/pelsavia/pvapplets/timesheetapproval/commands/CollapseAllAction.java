/*
 * Action wired straight to a panel instead of going through a context, with its localizer passed
 * in explicitly.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalPanel;

import java.awt.event.ActionEvent;

/**
 * File               Description 
 * -------------------------------------------------------------------------------- CollapseAllAction
 * Action to collapse the tree.  The actionPerformed method calls the
 * collapseAll() method on the TimesheetApprovalPanel.
 */
public class CollapseAllAction extends BaseAction {

    private static final long serialVersionUID = -989655856574216752L;

    private TimesheetApprovalPanel m_panel;

    /**
     * Because it needs no TimesheetApprovalContext, it can be built wherever a panel and a
     * localizer exist. The panel is fixed for the action's whole life.
     */
    public CollapseAllAction(TimesheetApprovalPanel panel, StringLocalizer localizer) {
        super(localizer, "tsa.action.collapseall");
        setIcon("collapseall.gif");
        m_panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // All tree state is held and changed by the panel. The action only forwards the request.
        m_panel.collapseAll();
    }
}
