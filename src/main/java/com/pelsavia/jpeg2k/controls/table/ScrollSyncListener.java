/*
 * Applies one vertical scroll value to the activity, hours and total panes so that their rows stay
 * lined up.
 */
package com.pelsavia.jpeg2k.controls.table;

import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollPane;

/** Scrolls the activities, hours and totals of the daily timesheet up and down together. */
class ScrollSyncListener implements AdjustmentListener {
  private final TimesheetTableDaily table;

  ScrollSyncListener(TimesheetTableDaily table) { this.table = table; }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    int y = e.getValue();
    for (JScrollPane p : new JScrollPane[] {table.m_rowHeaderPane, table.m_basePane, table.hourScrollPane}) {
      Point pt = p.getViewport().getViewPosition();
      // Panes already at y, such as the pane whose scroll raised the event, are not set again.
      // Only y changes; each pane keeps its own x.
      if (pt.y != y) p.getViewport().setViewPosition(new Point(pt.x, y));
    }
  }
}
