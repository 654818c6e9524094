package com.pelsavia.jpeg2k.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** ColorChooserPanel: a new blue spinner value moves the blue scroll bar (without writing back) and the sample. */
class BlueValueListener implements ChangeListener {
  private final ColorChooserPanel panel;

  BlueValueListener(ColorChooserPanel panel) { this.panel = panel; }

  public void stateChanged(ChangeEvent e) {
    int v = ((Integer) panel.blueSpinner.getValue()).intValue();
    // Only a differing value moves the bar, and suppressUpdates is raised just before so that bar
    // change is not echoed back.
    if (panel.blueScrollBar.getValue() != v) {
      panel.suppressUpdates = true;
      panel.blueScrollBar.setValue(v);
    }
    panel.refreshPanel();
  }
}
