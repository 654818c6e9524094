/*
 * Three check boxes. Each starts from a static AppSettings flag, and its setter lambda writes the
 * box's value back into that same flag.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.constants.AppSettings;

/** General preferences: what is remembered between sessions, and tooltips. */
public class GeneralTab extends SettingsTab {
  public GeneralTab() {
    super("TAB_GENERAL");
    addCheck("PREF_REMEMBER_FORM", AppSettings.rememberForm, b -> AppSettings.rememberForm = b);
    addCheck("PREF_REMEMBER_VIEW", AppSettings.rememberView, b -> AppSettings.rememberView = b);
    addCheck("PREF_SHOW_TOOLTIPS", AppSettings.showTooltips, b -> AppSettings.showTooltips = b);
  }
}
