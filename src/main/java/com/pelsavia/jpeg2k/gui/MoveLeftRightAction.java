package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Column chooser, F6: moves the selected columns of the list with the focus to the other list. */
class MoveLeftRightAction extends AbstractAction {
  private final EditActListColsPanel panel;

  MoveLeftRightAction(EditActListColsPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    // Clicking the buttons reuses their handling, and a disabled button fires no action. Without
    // focus on the available list, the move goes left.
    if (panel.availList.hasFocus()) panel.moveRightButton.doClick();
    else panel.moveLeftButton.doClick();
  }
}
