package com.pelsavia.jpeg2k.controls.table;

import javax.swing.JComponent;
import javax.swing.JTable;

/** Look of the timesheet's hour grid: the activity lists' cell gap, with the grid lines shown. */
class TimesheetTableUI extends TaskTableUI {
  TimesheetTableUI(JTable table, int gap) { super(table, gap); }

  @Override
  public void installUI(JComponent c) {
    super.installUI(c);
    // Set after the base install, so the grid shows whatever that install configured.
    table.setShowGrid(true);
  }
}
