package com.pelsavia.jpeg2k.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** ColorChooserPanel: a new green spinner value moves the green scroll bar (without writing back) and the sample. */
class GreenValueListener implements ChangeListener {
  private final ColorChooserPanel panel;

  GreenValueListener(ColorChooserPanel panel) { this.panel = panel; }

  public void stateChanged(ChangeEvent e) {
    int v = ((Integer) panel.greenSpinner.getValue()).intValue();
    // The scroll bar is set only when it differs, so a change that came from the scroll bar does
    // not loop back.
    if (panel.greenScrollBar.getValue() != v) {
      // Raised before setValue so the scroll bar's own listener does not write back to the
      // spinner.
      panel.suppressUpdates = true;
      panel.greenScrollBar.setValue(v);
    }
    // The sample is refreshed even when the scroll bar already matched.
    panel.refreshPanel();
  }
}
