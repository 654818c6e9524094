package com.pelsavia.jpeg2k.controls.table;

import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollPane;

/** Scrolls the day columns of the hours and of the day totals sideways together. */
class HorizontalScrollSyncListener implements AdjustmentListener {
  private final TimesheetTableDaily table;

  HorizontalScrollSyncListener(TimesheetTableDaily table) { this.table = table; }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    int x = e.getValue();
    for (JScrollPane p : new JScrollPane[] {table.m_basePane, table.dayTotalScrollPane}) {
      Point pt = p.getViewport().getViewPosition();
      // Panes already at x are skipped, so the pane that fired isn't moved again, which would fire
      // another adjustment.
      if (pt.x != x) p.getViewport().setViewPosition(new Point(x, pt.y));
    }
  }
}
