package com.pelsavia.jpeg2k.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Column chooser: a double click on a column moves it to the other list. */
class ListMouseListener extends MouseAdapter {
  private final EditActListColsPanel panel;

  ListMouseListener(EditActListColsPanel panel) { this.panel = panel; }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Single clicks only select; a double click presses the matching move button, so that button's
    // enabled state applies.
    if (e.getClickCount() != 2) return;
    if (e.getSource() == panel.availList) panel.moveRightButton.doClick();
    else if (e.getSource() == panel.selList) panel.moveLeftButton.doClick();
  }
}
