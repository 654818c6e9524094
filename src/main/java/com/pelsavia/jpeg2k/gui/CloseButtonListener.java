/*
 * Listener that disposes the resource details panel when its close button fires.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Close button of the RsrcDetailsPanel. */
class CloseButtonListener implements ActionListener {
  private final RsrcDetailsPanel panel;

  CloseButtonListener(RsrcDetailsPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) { panel.dispose(); }
}
