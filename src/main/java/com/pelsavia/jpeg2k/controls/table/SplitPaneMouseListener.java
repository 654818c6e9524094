package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** After the divider of the timesheet is moved, the activity columns and the day columns are fitted again. */
class SplitPaneMouseListener extends MouseAdapter {
  private final TimesheetTable table;
  private final TimesheetTableDaily daily;

  SplitPaneMouseListener(TimesheetTable table, TimesheetTableDaily daily) {
    this.table = table;
    this.daily = daily;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    // Runs on every release on the attached component, even when the divider has not moved.
    table.columnsAltered();
    daily.adjustColumnWidths(daily.getIdealHourColumnWidth());
  }
}
