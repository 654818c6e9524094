package com.pelsavia.jpeg2k.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Checks and keeps the typed revision date when the field loses the focus. */
class RevisionDateFocusListener extends FocusAdapter {
  private final DocDetailsPanel panel;

  RevisionDateFocusListener(DocDetailsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void focusLost(FocusEvent e) {
    // Temporary losses, such as switching windows, are skipped; only a real focus move commits the
    // date.
    if (!e.isTemporary()) panel.commitRevisionDate();
  }
}
