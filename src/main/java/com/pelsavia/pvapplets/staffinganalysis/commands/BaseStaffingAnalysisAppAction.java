/*
 * Base for staffing-analysis actions: it holds the app and the localizer, and at construction it
 * sets the action's long description from the subclass's tooltip key.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import javax.swing.AbstractAction;

public abstract class BaseStaffingAnalysisAppAction extends AbstractAction
{
  private static final long serialVersionUID = -2249911391917847050L;
  protected StringLocalizer m_localizer;
  protected StaffingAnalysisApp m_app;

  public BaseStaffingAnalysisAppAction(StaffingAnalysisApp app, StringLocalizer localizer)
  {
    m_app = app;
    m_localizer = localizer;
    // Calls the subclass override before the subclass constructor body runs, so getTooltipI18NKey
    // must not depend on subclass fields.
    this.putValue(LONG_DESCRIPTION, m_localizer.getLocalString(getTooltipI18NKey()));    
  }

  public abstract String getTooltipI18NKey();
}
