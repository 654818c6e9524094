package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Buttons of the AddUnActPanel: search, assign, assign and add, close (keeping the search for next time). */
class ButtonActionListener3 implements ActionListener {
  private final AddUnActPanel panel;

  ButtonActionListener3(AddUnActPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if (src == panel.searchButton) panel.searchActivities();
    else if (src == panel.assignButton) panel.confirmAssign(false);
    else if (src == panel.assignAndAddButton) panel.confirmAssign(true);
    else if (src == panel.closeButton) {
      // Only this button saves the search state, before disposing.
      panel.saveSearchState();
      panel.dispose();
    }
  }
}
