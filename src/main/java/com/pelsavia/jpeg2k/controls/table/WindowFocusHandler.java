package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;

/** When the main window gets the focus back, the part of the timesheet that had it gets it again. */
class WindowFocusHandler extends WindowAdapter {
  private final TimesheetTable table;

  WindowFocusHandler(TimesheetTable table) { this.table = table; }

  @Override
  public void windowGainedFocus(WindowEvent e) {
    JComponent c = table.getLastFocusedComponent();
    // Skipped when no component had focus or it is no longer showing, since a hidden component
    // cannot take focus.
    if (c != null && c.isShowing()) c.requestFocusInWindow();
  }
}
