package com.pelsavia.jpeg2k.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Column chooser: when its window gets the focus, the button states are brought up to date. */
class WindowFocusListener extends WindowAdapter {
  private final EditActListColsPanel panel;

  WindowFocusListener(EditActListColsPanel panel) { this.panel = panel; }

  /**
   * Runs on every focus gain, not only the first, so the states are refreshed each time the window
   * comes back.
   */
  @Override
  public void windowGainedFocus(WindowEvent e) { panel.updateButtonStates(); }
}
