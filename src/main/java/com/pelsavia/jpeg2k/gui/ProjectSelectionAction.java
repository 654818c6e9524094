package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** The project table's action in the AddUnActPanel (Enter, double click): searches the project. */
class ProjectSelectionAction extends AbstractAction {
  private final AddUnActPanel panel;

  ProjectSelectionAction(AddUnActPanel panel) { this.panel = panel; }

  /**
   * Runs on whatever thread fires the action, and does not move the search elsewhere.
   */
  public void actionPerformed(ActionEvent e) { panel.searchActivities(); }
}
