/*
 * Action that starts the app's customize step and prints, rather than propagates, any exception it
 * throws.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

public class CustomizeAction extends BaseStaffingAnalysisAppAction
{
  private static final long serialVersionUID = -5591829886824307796L;

  public CustomizeAction(StaffingAnalysisApp app, StringLocalizer localizer)
  {
    super(app, localizer);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    try 
    {
      // Runs synchronously on the calling thread, unlike the save and cancel actions, which defer
      // their work through invokeLater.
      m_app.launchCustomize();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  @Override
  public String getTooltipI18NKey()
  {
    return "global.customize";
  }
}
