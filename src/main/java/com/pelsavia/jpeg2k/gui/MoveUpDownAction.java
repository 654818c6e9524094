package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Column chooser, F7 moves the selected columns up, Alt+F7 down. */
class MoveUpDownAction extends AbstractAction {
  private final EditActListColsPanel panel;

  MoveUpDownAction(EditActListColsPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    (((e.getModifiers() & ActionEvent.ALT_MASK) != 0) ? panel.moveDownButton : panel.moveUpButton).doClick();
  }
}
