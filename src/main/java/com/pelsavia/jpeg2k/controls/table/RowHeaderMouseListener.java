package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on an activity selects its row in every part of the timesheet. */
class RowHeaderMouseListener extends MouseAdapter {
  private final TimesheetTable table;

  RowHeaderMouseListener(TimesheetTable table) { this.table = table; }

  /**
   * On release, so the press has already set this table's selection.
   */
  @Override
  public void mouseReleased(MouseEvent e) { table.syncTableSelection(); }
}
