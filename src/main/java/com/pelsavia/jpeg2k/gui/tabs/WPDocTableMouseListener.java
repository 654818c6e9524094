package com.pelsavia.jpeg2k.gui.tabs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double click on a document opens its details. */
class WPDocTableMouseListener extends MouseAdapter {
  private final ActivityDetailsWPsDocsTab tab;

  WPDocTableMouseListener(ActivityDetailsWPsDocsTab tab) {
    this.tab = tab;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Only the second click of a sequence opens the details; a third click does not open them
    // again.
    if (e.getClickCount() == 2) tab.showDocDetailsDialog();
  }
}
