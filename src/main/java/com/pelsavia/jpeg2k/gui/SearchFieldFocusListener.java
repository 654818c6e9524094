package com.pelsavia.jpeg2k.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** AddUnActPanel: the search text is selected when it gets the focus, so typing replaces it. */
class SearchFieldFocusListener extends FocusAdapter {
  private final AddUnActPanel panel;

  SearchFieldFocusListener(AddUnActPanel panel) { this.panel = panel; }

  /**
   * This runs on every focus gain, by Tab or by mouse, so any earlier text is always selected.
   */
  @Override
  public void focusGained(FocusEvent e) { panel.searchText.selectAll(); }
}
