package com.pelsavia.jpeg2k.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** ColorChooserPanel: a new red spinner value moves the red scroll bar (without writing back) and the sample. */
class RedValueListener implements ChangeListener {
  private final ColorChooserPanel panel;

  RedValueListener(ColorChooserPanel panel) { this.panel = panel; }

  public void stateChanged(ChangeEvent e) {
    int v = ((Integer) panel.redSpinner.getValue()).intValue();
    // Equal values skip setValue, so no extra change event reaches the scroll bar.
    if (panel.redScrollBar.getValue() != v) {
      // Set only before a real scroll bar change, so that change is marked as coming from the
      // spinner.
      panel.suppressUpdates = true;
      panel.redScrollBar.setValue(v);
    }
    panel.refreshPanel();
  }
}
