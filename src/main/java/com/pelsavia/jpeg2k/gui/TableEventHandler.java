package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double click on an activity opens the detail tabs. */
class TableEventHandler extends MouseAdapter {
  private final ActivityViewPanel panel;

  TableEventHandler(ActivityViewPanel panel) {
    this.panel = panel;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // A double click with no current activity does nothing. Messages.main must be set when an
    // activity is current.
    if (e.getClickCount() == 2 && panel.getCurrentActivity() != null) Messages.main.setTabsVisible(true);
  }
}
