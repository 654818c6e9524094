package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on the grand total gives it the focus (so screen readers read it). */
class GrandTotalMouseListener extends MouseAdapter {
  private final TimesheetTable table;

  GrandTotalMouseListener(TimesheetTable table) { this.table = table; }

  /**
   * Acts on press, so the focus moves before the button is released.
   */
  @Override
  public void mousePressed(MouseEvent e) { table.grandTotalLabel.requestFocusInWindow(); }
}
