package com.pelsavia.jpeg2k.controls;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Stores the column widths while the user resizes a column. */
class HeaderMouseMotionListener extends MouseMotionAdapter {
  private final SortableTable table;

  HeaderMouseMotionListener(SortableTable table) {
    this.table = table;
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    // Only drags that resize a column store widths; dragging a column to move it stores nothing.
    if (table.getTableHeader().getResizingColumn() != null) table.storeTableColumns();
  }
}
