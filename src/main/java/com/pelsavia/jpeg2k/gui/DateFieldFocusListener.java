package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

/** The field of a DateEditorPanel: selects its text on focus, commits a changed date when focus leaves. */
class DateFieldFocusListener implements FocusListener {
  /**
   * Kept for the listener's lifetime so each focus event reaches the same panel.
   */
  private final DateEditorPanel panel;

  DateFieldFocusListener(DateEditorPanel panel) { this.panel = panel; }

  public void focusGained(FocusEvent e) { ((JTextComponent) e.getSource()).selectAll(); }

  public void focusLost(FocusEvent e) {
    // A temporary focus loss, such as to a popup, leaves the edit pending.
    if (!e.isTemporary() && panel.modified) commit(panel);
  }

  /** Takes the typed date and tells the host; false (with a message) when it is no valid date. */
  static boolean commit(DateEditorPanel panel) {
    try {
      panel.setDate(panel.getDate());
      // Cleared only after setDate succeeds, so an invalid date stays marked modified.
      panel.modified = false;
      panel.notifyHost();
      return true;
    } catch (DateValidationException e) {
      Messages.showError(e.getMessage());
      return false;
    }
  }
}
