package com.pelsavia.jpeg2k.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Column chooser: a new selection in the available list updates the buttons and their accessible names. */
class AvailListSelectionListener implements ListSelectionListener {
  private final EditActListColsPanel panel;

  AvailListSelectionListener(EditActListColsPanel panel) { this.panel = panel; }

  public void valueChanged(ListSelectionEvent e) {
    // Runs on every selection event, adjusting ones included, refreshing buttons before accessible
    // names.
    panel.updateButtonStates();
    panel.setAvailAccessibleNames();
  }
}
