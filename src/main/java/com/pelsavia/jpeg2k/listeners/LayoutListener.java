package com.pelsavia.jpeg2k.listeners;

/** Told when the view, the detail tabs or the login state change. */
public interface LayoutListener {
  /** view names by view index: 0 timesheet, 1 activities */
  String[] VIEW_NAMES = {"TIMESHEET", "TASKS"};

  /**
   * An index outside 0 to 1 has no name in VIEW_NAMES.
   */
  void viewChanged(int viewIndex);

  void activityDisplayToggled();

  void loggedIn();

  void loggedOut();
}
