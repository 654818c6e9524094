package com.pelsavia.jpeg2k;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Moves the focus into the detail tabs below. */
class JumpToBottomPanelAction extends AbstractAction {
  /**
   * Reuses the top panel's focus helper, so a missing panel does nothing.
   */
  @Override
  public void actionPerformed(ActionEvent e) { JumpToTopPanelAction.focus(Messages.main.getCurrentTabChildPanel()); }
}
