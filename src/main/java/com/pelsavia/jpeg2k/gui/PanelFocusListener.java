package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** AddUnActPanel: any change of the search choices, or focus reaching the projects, rechecks the Search button. */
class PanelFocusListener extends MouseAdapter implements ActionListener, FocusListener {
  private final AddUnActPanel panel;

  PanelFocusListener(AddUnActPanel panel) { this.panel = panel; }

  /**
   * Search is enabled only while the panel reports search criteria; every hook below reruns this
   * same check.
   */
  private void update() { panel.searchButton.setEnabled(panel.hasSearchCriteria()); }

  public void actionPerformed(ActionEvent e) { update(); }

  public void focusGained(FocusEvent e) { update(); }

  /**
   * Losing focus changes no choice, so it leaves the button as it is.
   */
  public void focusLost(FocusEvent e) {
  }

  @Override
  public void mouseEntered(MouseEvent e) { update(); }
}
