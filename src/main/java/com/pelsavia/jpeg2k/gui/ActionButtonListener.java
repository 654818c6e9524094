package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** OK opens the selected timesheet, Cancel closes the open timesheet dialog. */
class ActionButtonListener implements ActionListener {
  private final OpenTimesheetPanel panel;

  ActionButtonListener(OpenTimesheetPanel panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Sources are compared by reference, so only these two buttons react and any other source is
    // ignored.
    if (e.getSource() == panel.okButton) panel.openSelectedTimesheet();
    else if (e.getSource() == panel.cancelButton) panel.setVisible(false);
  }
}
