package com.pelsavia.jpeg2k.gui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/** Repaints the activity table when the frame gains or loses the focus, so the selection colour follows. */
class FrameFocusListener implements WindowFocusListener {
  private final ActivityViewPanel panel;

  FrameFocusListener(ActivityViewPanel panel) {
    this.panel = panel;
  }

  @Override
  public void windowGainedFocus(WindowEvent e) { panel.getTaskTable().repaint(); }

  @Override
  public void windowLostFocus(WindowEvent e) { panel.getTaskTable().repaint(); }
}
