package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Buttons of the document details dialog: close, launch the document, pick the revision date. */
class PanelActionListener implements ActionListener {
  private final DocDetailsPanel panel;

  PanelActionListener(DocDetailsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Sources are matched by identity against the panel's button fields; an event from any other
    // source does nothing.
    if (e.getSource() == panel.closeButton) panel.closeDialog();
    else if (e.getSource() == panel.launchButton) panel.openDocument();
    else if (e.getSource() == panel.revDateButton) panel.pickRevisionDate();
  }
}
