/*
 * An action that calls setVisible(false) on the panel given at construction, whatever key or
 * control it is bound to.
 */
package com.pelsavia.jpeg2k.support;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Escape closes the dialog. */
public class EscapeAction extends AbstractAction {
  private final PMDialogPanel panel;

  public EscapeAction(PMDialogPanel panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(ActionEvent e) { panel.setVisible(false); }
}
