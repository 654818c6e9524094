/*
 * Swing action for the preferences dialog's Cancel button.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Cancel of the PreferencesPanel: closes without applying. */
class CancelAction extends AbstractAction {
  private final PreferencesPanel panel;

  CancelAction(PreferencesPanel panel) {
    // The button text comes from the CMD_CANCEL message.
    super(Messages.getString("CMD_CANCEL"));
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e) { panel.dispose(); }
}
