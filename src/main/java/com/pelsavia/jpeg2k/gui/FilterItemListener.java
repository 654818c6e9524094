package com.pelsavia.jpeg2k.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** AddUnActPanel: the search field and text are usable only while "search" (not the parent filter) is chosen. */
class FilterItemListener implements ItemListener {
  private final AddUnActPanel panel;

  FilterItemListener(AddUnActPanel panel) { this.panel = panel; }

  public void itemStateChanged(ItemEvent e) {
    // Every item change recomputes all three states, whichever radio button fired.
    boolean search = panel.searchRadio.isSelected();
    panel.searchFieldCombo.setEnabled(search);
    panel.searchText.setEnabled(search);
    // The search button also depends on the criteria, not only on the radio, so it is recomputed
    // separately.
    panel.searchButton.setEnabled(panel.hasSearchCriteria());
  }
}
