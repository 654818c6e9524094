/*
 * Action that asks the app to discard changes, deferred to the Swing event thread.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class CancelAction extends BaseStaffingAnalysisAppAction
{
  private static final long serialVersionUID = -6413369693554951872L;

  public CancelAction(StaffingAnalysisApp app, StringLocalizer localizer)
  {
    super(app, localizer);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    try
    {
      // invokeLater only queues the task, so the catch sees scheduling failures and not exceptions
      // thrown by cancelChanges.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          m_app.cancelChanges();
        }
      });
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

  @Override
  public String getTooltipI18NKey()
  {
    return "global.cancel";
  }
}
