/*
 * Action that, when fired, asks the app to create a portfolio from the selected projects, with its
 * tooltip taken from the portfolios key.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

public class CreatePortfolioFromCheckedProjectsAction extends BaseStaffingAnalysisAppAction
{
  private static final long serialVersionUID = 6739284244762426958L;

  public CreatePortfolioFromCheckedProjectsAction(StaffingAnalysisApp app, StringLocalizer localizer)
  {
    super(app, localizer);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    // Runs directly on the calling thread, and any exception from the app propagates to the
    // caller.
    m_app.createPortfolioFromSelectedProjects();
  }

  @Override
  public String getTooltipI18NKey()
  {
    return "portfolios.createFromSelectedProjects";
  }
}
