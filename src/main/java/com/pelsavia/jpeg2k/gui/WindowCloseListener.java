package com.pelsavia.jpeg2k.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the TimesheetNotesPanel's window offers to add the typed note first. */
class WindowCloseListener extends WindowAdapter {
  private final TimesheetNotesPanel panel;

  WindowCloseListener(TimesheetNotesPanel panel) { this.panel = panel; }

  /**
   * Closing is left to confirmAndClose; this listener itself neither hides nor disposes the
   * window.
   */
  @Override
  public void windowClosing(WindowEvent e) { panel.confirmAndClose(); }
}
