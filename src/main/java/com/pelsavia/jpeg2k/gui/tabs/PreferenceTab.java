package com.pelsavia.jpeg2k.gui.tabs;

import java.awt.Component;

import javax.swing.JButton;

/** A page of the PreferencesPanel. */
public interface PreferenceTab {
  /**
   * The Swing component the dialog shows; SettingsTab returns itself.
   */
  Component getComponent();

  String getTitle();

  /** Enter in the page presses the dialog's OK button. */
  void bindButton(JButton ok);

  /** Takes the values shown into the settings (on OK). */
  void apply();
}
