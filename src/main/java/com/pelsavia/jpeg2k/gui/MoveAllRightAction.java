package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Column chooser: moves all available columns to the selected list. */
class MoveAllRightAction extends AbstractAction {
  private final EditActListColsPanel panel;

  MoveAllRightAction(EditActListColsPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    // true moves every available column. The button states are then refreshed to match the new
    // lists.
    panel.actListener.moveRight(true);
    panel.updateButtonStates();
  }
}
