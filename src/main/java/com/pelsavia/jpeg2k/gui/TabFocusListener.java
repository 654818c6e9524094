/*
 * Registers a detail tab component with JPegMainApp as the last focused component when it gains
 * focus, and withdraws that registration when it loses focus.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMainApp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;

/** Records the detail tabs as the last focused component. */
class TabFocusListener extends FocusAdapter {
  private final ActivityDetailsPanel panel;

  TabFocusListener(ActivityDetailsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void focusGained(FocusEvent e) { JPegMainApp.setLastFocusedComponent((JComponent) e.getComponent()); }

  @Override
  public void focusLost(FocusEvent e) { JPegMainApp.unsetLastFocusedComponent(e.getComponent()); }
}
