package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.controls.ChildPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/** A click on a header moves the focus to it, or for a view panel to its focus component. */
class HeaderMouseListener extends MouseAdapter {
  private final JComponent target;

  HeaderMouseListener(JComponent target) {
    this.target = target;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    // A ChildPanel passes the focus on to its chosen component; if that is null, the click moves
    // no focus.
    JComponent c = target instanceof ChildPanel ? ((ChildPanel) target).getJumpFocusComponent() : target;
    if (c != null) c.requestFocusInWindow();
  }
}
