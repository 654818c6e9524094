/*
 * Action that saves user preferences through the app, deferred to the Swing event thread with
 * invokeLater.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class SaveAction extends BaseStaffingAnalysisAppAction
{
  private static final long serialVersionUID = -5788366826062468307L;

  public SaveAction(StaffingAnalysisApp app, StringLocalizer localizer)
  {
    super(app, localizer);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    try
    {
      // The catch covers only the queuing step; an exception inside saveUserPreferences surfaces
      // on the event thread, not here.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          m_app.saveUserPreferences(true);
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
    return "global.save";
  }
}
