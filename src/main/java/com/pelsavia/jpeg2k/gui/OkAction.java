package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.gui.tabs.PreferenceTab;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * OK of the SelectActPanel (adds the chosen activities to the timesheet) and of the PreferencesPanel
 * (applies every page, saves the preferences, tells the listeners and closes).
 */
class OkAction extends AbstractAction {
  /**
   * Exactly one of select and prefs is set, by whichever constructor ran; actionPerformed branches
   * on that.
   */
  private final SelectActPanel select;
  private final PreferencesPanel prefs;

  OkAction(SelectActPanel panel) {
    super(Messages.getString("CMD_OK"));
    select = panel;
    prefs = null;
  }

  OkAction(PreferencesPanel panel) {
    super(Messages.getString("CMD_OK"));
    select = null;
    prefs = panel;
  }

  public void actionPerformed(ActionEvent e) {
    if (select != null) {
      select.addSelectedActivities();
      return;
    }
    // Every page applies its edits before collectPreferences gathers them.
    if (prefs.tabs != null) for (Object t : prefs.tabs) ((PreferenceTab) t).apply();
    AppSettings.collectPreferences();
    try {
      // A failed save is only logged. The listeners are still told, and the dialog still closes.
      AppSettings.getPreferences().save();
    } catch (Exception ex) {
      Messages.logError(ex);
    }
    AppSettings.firePreferencesChanged();
    prefs.dispose();
  }
}
