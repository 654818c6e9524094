package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Buttons of the SubordinateLogin: OK logs in as the selected subordinate, Cancel closes. */
class SubordinateLoginListener implements ActionListener {
  /**
   * The listener keeps the panel so it can tell its buttons apart.
   */
  private final SubordinateLogin panel;

  SubordinateLoginListener(SubordinateLogin panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    // The source is compared by identity with the panel's own two buttons, and events from any
    // other source are ignored.
    if (e.getSource() == panel.okButton) panel.loginAsSubordinate();
    else if (e.getSource() == panel.cancelButton) panel.setVisible(false);
  }
}
