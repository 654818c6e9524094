package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a day's header selects that day in the selected (else first) activity row. */
class BaseHeaderMouseListener extends MouseAdapter {
  private final TimesheetTableDaily table;

  BaseHeaderMouseListener(TimesheetTableDaily table) { this.table = table; }

  @Override
  public void mouseClicked(MouseEvent e) {
    int c = table.m_baseTable.getTableHeader().columnAtPoint(e.getPoint());
    // Clicks outside any column, or on an empty timesheet, do nothing.
    if (c < 0 || table.getRowCount() == 0) return;
    // With no selected row, row 0 is used.
    table.changeSelectionTakeFocus(Math.max(0, table.getSelectedRow()), c);
  }
}
