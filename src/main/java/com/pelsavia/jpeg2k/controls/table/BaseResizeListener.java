package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** When the hours pane changes size, the day columns are spread over it again. */
class BaseResizeListener extends ComponentAdapter {
  private final TimesheetTableDaily table;

  BaseResizeListener(TimesheetTableDaily table) { this.table = table; }

  /**
   * Recomputed on every resize, so the day widths follow the pane's current size.
   */
  @Override
  public void componentResized(ComponentEvent e) { table.adjustColumnWidths(table.getIdealHourColumnWidth()); }
}
