/*
 * Keyboard action that moves the focus to the jump target of the current top view panel; its
 * static focus helper is shared with the action for the lower tabs.
 */
package com.pelsavia.jpeg2k;

import com.pelsavia.jpeg2k.controls.ChildPanel;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

/** Moves the focus into the view panel on top. */
class JumpToTopPanelAction extends AbstractAction {
  @Override
  public void actionPerformed(ActionEvent e) { focus(Messages.main.getCurrentChildPanel()); }

  static void focus(ChildPanel p) {
    // A null panel, or one with no jump target, leaves the focus where it is.
    JComponent c = p == null ? null : p.getJumpFocusComponent();
    if (c != null) c.requestFocusInWindow();
  }
}
