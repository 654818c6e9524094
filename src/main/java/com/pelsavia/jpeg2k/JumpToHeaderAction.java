package com.pelsavia.jpeg2k;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Moves the focus to the header of the current view. */
class JumpToHeaderAction extends AbstractAction {
  /**
   * Messages.main must be set before this key binding can fire.
   */
  @Override
  public void actionPerformed(ActionEvent e) { Messages.main.setFocusToHeader(); }
}
