/*
 * Dispatches the column chooser's button clicks by event source to the panel's action listener.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Column chooser buttons: up, down, OK (apply and close), Cancel, Apply, Default. */
class ButtonActionListener implements ActionListener {
  private final EditActListColsPanel panel;

  ButtonActionListener(EditActListColsPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    // moveUp takes true for the up button and false for the down button.
    if (src == panel.moveUpButton || src == panel.moveDownButton) panel.actListener.moveUp(src == panel.moveUpButton);
    else if (src == panel.okButton || src == panel.applyButton) panel.actListener.apply();
    else if (src == panel.defaultButton) panel.actListener.restoreDefaults();
    // OK and Cancel dispose the dialog, Cancel without applying; any other button leaves it open
    // and refreshes the button states.
    if (src == panel.okButton || src == panel.cancelButton) panel.dispose();
    else panel.updateButtonStates();
  }
}
