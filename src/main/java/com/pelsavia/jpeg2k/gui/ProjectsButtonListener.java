package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Buttons of the ProjectsPanel: "OK" opens the selected project's URL, "Cancel" closes. */
class ProjectsButtonListener implements ActionListener {
  private final ProjectsPanel panel;

  ProjectsButtonListener(ProjectsPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    // Only "OK" and "Cancel" are acted on; these match the action commands set in
    // configureButtons.
    if ("OK".equals(e.getActionCommand())) panel.openProjectUrl();
    else if ("Cancel".equals(e.getActionCommand())) panel.close();
  }
}
