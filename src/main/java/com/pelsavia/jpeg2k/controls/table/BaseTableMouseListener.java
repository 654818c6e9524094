package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on an hour cell selects its row in every part of the timesheet. */
class BaseTableMouseListener extends MouseAdapter {
  private final TimesheetTableDaily table;

  BaseTableMouseListener(TimesheetTableDaily table) { this.table = table; }

  /**
   * On release, so the selection made on press is already in place.
   */
  @Override
  public void mouseReleased(MouseEvent e) { table.syncTableSelection(); }
}
