/*
 * Action that reloads the reports table data through the inherited reloadData each time it is
 * triggered.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.actions;

import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class RefreshReportsDialogAction extends TimesheetJobsAction
{
  private static final long serialVersionUID = 7368218363497225891L;

  public RefreshReportsDialogAction(final TimesheetApprovalContext context)
  {
    super(context.getLocalizer(), "tsa.action.refreshcustomreports");
    m_context = context;
    putValue(Action.SMALL_ICON, ImageIconFactory.getInstance().getImageIcon(
      "toolbar_refresh.gif"));
  }

  public void actionPerformed(ActionEvent e)
  {
    // Runs directly on the thread that fired the action, unlike the run and cancel actions, which
    // defer their work with invokeLater.
    reloadData();
  }
}
