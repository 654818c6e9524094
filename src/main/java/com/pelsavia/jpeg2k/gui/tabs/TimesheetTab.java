package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.support.Messages;

/** Timesheet preferences: whether completed assignments are listed. */
public class TimesheetTab extends SettingsTab {
  public TimesheetTab() {
    super("TAB_TIMESHEET");
    // The flag lives in Messages and changes only when the page is applied.
    addCheck("PREF_SHOW_COMPLETED", Messages.includeCompletedAssignments, b -> Messages.includeCompletedAssignments = b);
  }
}
