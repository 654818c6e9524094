package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Ctrl+Enter on the AddUnActPanel's search choices: runs the search. */
class SearchAction extends AbstractAction {
  private final AddUnActPanel panel;

  SearchAction(AddUnActPanel panel) { this.panel = panel; }

  /**
   * This runs the same search that Enter in the search text does.
   */
  public void actionPerformed(ActionEvent e) { panel.searchActivities(); }
}
