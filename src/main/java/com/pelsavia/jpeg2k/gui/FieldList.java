package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Buttons of the ColorChooserPanel: OK applies the colour and closes, Cancel closes. */
class FieldList implements ActionListener {
  private final ColorChooserPanel panel;

  FieldList(ColorChooserPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == panel.okButton) panel.applyAndClose();
    else if (e.getSource() == panel.cancelButton) panel.close();
  }
}
