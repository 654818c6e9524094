/*
 * Three check boxes. Each is seeded from a static AppSettings flag, and its setter lambda writes
 * the box's value back into that same flag.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.constants.AppSettings;

/** Display preferences: tabs, column sizing and focus jumps. */
public class DisplayTab extends SettingsTab {
  public DisplayTab() {
    super("TAB_DISPLAY");
    addCheck("PREF_TABS_VISIBLE", AppSettings.tabsVisible, b -> AppSettings.tabsVisible = b);
    addCheck("PREF_RESIZE_COLUMNS", AppSettings.resizeColumns, b -> AppSettings.resizeColumns = b);
    addCheck("PREF_JUMP_FOCUS", AppSettings.jumpFocusEnabled, b -> AppSettings.jumpFocusEnabled = b);
  }
}
