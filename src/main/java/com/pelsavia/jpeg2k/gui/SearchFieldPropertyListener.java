package com.pelsavia.jpeg2k.gui;

/** AddUnActPanel: after the search text being enabled or disabled, Search is usable only with search criteria. */
class SearchFieldPropertyListener implements java.beans.PropertyChangeListener {
  private final AddUnActPanel panel;

  SearchFieldPropertyListener(AddUnActPanel panel) { this.panel = panel; }

  /**
   * The property name is not checked, so any property change recomputes the button state.
   */
  public void propertyChange(java.beans.PropertyChangeEvent e) { panel.searchButton.setEnabled(panel.hasSearchCriteria()); }
}
