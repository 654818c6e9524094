package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Column chooser: moves all chosen columns back to the available list. */
class MoveAllLeftAction extends AbstractAction {
  private final EditActListColsPanel panel;

  MoveAllLeftAction(EditActListColsPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    // true moves every chosen column. The button states are then refreshed to match the new lists.
    panel.actListener.moveLeft(true);
    panel.updateButtonStates();
  }
}
