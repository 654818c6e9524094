package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click in a total table selects the matching row or day everywhere and keeps the selections in step. */
class TotalTableMouseListener extends MouseAdapter {
  private final TimesheetTableDaily table;

  TotalTableMouseListener(TimesheetTableDaily table) { this.table = table; }

  /**
   * Acts on release, after the press has already changed the total table's selection.
   */
  @Override
  public void mouseReleased(MouseEvent e) { table.syncTableSelection(); }
}
