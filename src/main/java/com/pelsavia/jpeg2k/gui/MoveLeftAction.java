package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Column chooser: moves the selected chosen columns back to the available list. */
class MoveLeftAction extends AbstractAction {
  private final EditActListColsPanel panel;

  MoveLeftAction(EditActListColsPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    // false moves only the selected columns. The button states are then refreshed to match the new
    // lists.
    panel.actListener.moveLeft(false);
    panel.updateButtonStates();
  }
}
