package com.pelsavia.jpeg2k.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** A column selection change in the ProjectsPanel's table updates the launch button. */
class ProjectsColumnListener implements ListSelectionListener {
  private final ProjectsPanel panel;

  ProjectsColumnListener(ProjectsPanel panel) { this.panel = panel; }

  /**
   * The event is not read; any column change rechecks the currently selected row.
   */
  public void valueChanged(ListSelectionEvent e) { panel.updateLaunchButton(); }
}
