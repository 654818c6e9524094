package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Ctrl+F2 in a DateEditorPanel: same as its pick button. */
class LaunchDateAction extends AbstractAction {
  private final DateEditorPanel panel;

  LaunchDateAction(DateEditorPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    // Goes through the button, so the key does nothing while it is disabled and otherwise runs the
    // same action.
    if (panel.launchButton.isEnabled()) panel.launchButton.doClick();
  }
}
