package com.pelsavia.jpeg2k.gui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Keeps the launch button enabled only while there is a document location. */
class EditorEnableListener implements DocumentListener {
  private final DocDetailsPanel panel;

  EditorEnableListener(DocDetailsPanel panel) {
    this.panel = panel;
  }

  /**
   * All three document events, including attribute-only changes, run the same check, so the button
   * follows every edit.
   */
  @Override
  public void insertUpdate(DocumentEvent e) { panel.updateLaunchEnabled(); }

  @Override
  public void removeUpdate(DocumentEvent e) { panel.updateLaunchEnabled(); }

  @Override
  public void changedUpdate(DocumentEvent e) { panel.updateLaunchEnabled(); }
}
