/*
 * Action that clears a date editor's date and tells its host.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Ctrl+Delete in a DateEditorPanel: clears the date. */
class DeleteDateAction extends AbstractAction {
  private final DateEditorPanel panel;

  DeleteDateAction(DateEditorPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    // A disabled editor ignores the key.
    if (!panel.isEnabled()) return;
    panel.setDate(null);
    // The host then sees a null date.
    panel.notifyHost();
  }
}
