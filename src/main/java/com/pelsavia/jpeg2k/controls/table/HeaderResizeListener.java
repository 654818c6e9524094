package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Column widths of the timesheet's activity side are stored when the user lets go of a resized column. */
class HeaderResizeListener extends MouseAdapter {
  private final TimesheetTable table;

  HeaderResizeListener(TimesheetTable table) { this.table = table; }

  @Override
  public void mouseReleased(MouseEvent e) {
    // Only when a column was being resized; widths are saved once on release, not on every drag
    // step.
    if (table.m_rowHeaderTable.getTableHeader().getResizingColumn() != null) table.saveHeaderColumnWidths();
  }
}
