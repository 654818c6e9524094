/*
 * Action that saves the current view as a new scenario. If the Gantt data is unsaved, the user
 * must first confirm and it is saved. A SaveAsDialog, configured by the private-filter and
 * global-edit flags, then collects the title, scope and users. The app creates the scenario only
 * if the dialog reports a save.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.picklist.UserGroup;
import com.pelsavia.pvapplets.staffinganalysis.SaveAsDialog;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class SaveAsAction extends BaseStaffingAnalysisAppAction
{
  private boolean m_canEditGlobalScenarios;
  private boolean m_isPrivateFilter;

  public SaveAsAction(StaffingAnalysisApp app, StringLocalizer localizer, boolean canEditGlobalScenarios, boolean isPrivateFilter)
  {
    super(app, localizer);
    m_canEditGlobalScenarios = canEditGlobalScenarios;
    m_isPrivateFilter = isPrivateFilter;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    // When data is dirty, cancelling the prompt aborts the whole action; confirming saves
    // preferences before the dialog opens.
    if (m_app.getGanttPane().isDataDirty())
    {
      int option = JOptionPane.showConfirmDialog(
        m_app.getMainComponent(),
        m_localizer.getLocalString("gantt.message.confirm.savedatachanges"),
        m_localizer.getLocalString("title.primavera"),
        JOptionPane.OK_CANCEL_OPTION);
      if (option != JOptionPane.YES_OPTION)
        return;
      else
        m_app.saveUserPreferences(true);
    }
    // The user group is built from the app properties and handed to the dialog.
    UserGroup userGroup = new UserGroup(m_app.getProperties());
    SaveAsDialog dialog = new SaveAsDialog(m_localizer, userGroup, m_isPrivateFilter, m_canEditGlobalScenarios);
    dialog.showDialog(m_app.getMainComponent());
    if (dialog.isSaved())
    {
      // Users stay an empty string unless the dialog is in multi-user mode.
      String users = "";
      if (dialog.isMultiUser())
      {
        users = dialog.getSelectedUsers();
      }
      m_app.saveNewScenario(dialog.getTitle(), dialog.isGlobal(), users);
    }
  }

  @Override
  public String getTooltipI18NKey()
  {
    return "global.saveAs";
  }
}
