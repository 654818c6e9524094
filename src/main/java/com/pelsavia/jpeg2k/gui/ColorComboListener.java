package com.pelsavia.jpeg2k.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** ColorChooserPanel: a basic colour chosen in the combo box becomes the custom colour. */
class ColorComboListener implements ItemListener {
  private final ColorChooserPanel panel;

  ColorComboListener(ColorChooserPanel panel) { this.panel = panel; }

  public void itemStateChanged(ItemEvent e) {
    // Deselection events are ignored, so each change of choice calls selectColorFromCombo once.
    if (e.getStateChange() == ItemEvent.SELECTED) panel.selectColorFromCombo();
  }
}
