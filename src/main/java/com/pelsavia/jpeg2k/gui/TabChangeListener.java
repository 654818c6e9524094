package com.pelsavia.jpeg2k.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** A newly selected tab shows the selected activity. */
class TabChangeListener implements ChangeListener {
  private final ActivityDetailsPanel panel;

  TabChangeListener(ActivityDetailsPanel panel) {
    this.panel = panel;
  }

  /**
   * Every change event refreshes the selected activity. The event itself is not inspected.
   */
  @Override
  public void stateChanged(ChangeEvent e) { panel.refreshSelectedActivity(); }
}
