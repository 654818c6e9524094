package com.pelsavia.jpeg2k.gui;

/** AddUnActPanel: after each edit of the search text, Search is usable only with search criteria. */
class SearchFieldCaretListener implements javax.swing.event.CaretListener {
  private final AddUnActPanel panel;

  SearchFieldCaretListener(AddUnActPanel panel) { this.panel = panel; }

  /**
   * Caret updates also fire on plain caret moves, so the button state follows every keystroke.
   */
  public void caretUpdate(javax.swing.event.CaretEvent e) { panel.searchButton.setEnabled(panel.hasSearchCriteria()); }
}
