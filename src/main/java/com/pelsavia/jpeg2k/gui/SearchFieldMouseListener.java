package com.pelsavia.jpeg2k.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** AddUnActPanel: a click on the disabled search text chooses "search" and puts the focus there. */
class SearchFieldMouseListener extends MouseAdapter {
  private final AddUnActPanel panel;

  SearchFieldMouseListener(AddUnActPanel panel) { this.panel = panel; }

  @Override
  public void mousePressed(MouseEvent e) {
    // An enabled field handles clicks itself. Only a click on the disabled field switches the
    // choice to search.
    if (panel.searchText.isEnabled()) return;
    panel.searchRadio.setSelected(true);
    panel.searchText.requestFocusInWindow();
  }
}
