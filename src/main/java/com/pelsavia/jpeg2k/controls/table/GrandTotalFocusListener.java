/*
 * Swaps the grand total label's border as the focus moves: the table's focus-cell highlight while
 * the label is focused, and the table's unfocused border otherwise.
 */
package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/** The grand total label shows the focused-cell border while it has the focus. */
class GrandTotalFocusListener implements FocusListener {
  private final TimesheetTable table;

  GrandTotalFocusListener(TimesheetTable table) { this.table = table; }

  public void focusGained(FocusEvent e) {
    // The empty inner border pads the right side by the preferred width of the hours pane's
    // vertical scroll bar.
    table.grandTotalLabel.setBorder(BorderFactory.createCompoundBorder(UIManager.getBorder("Table.focusCellHighlightBorder"),
        BorderFactory.createEmptyBorder(0, 0, 0, table.m_basePane.getVerticalScrollBar().getPreferredSize().width)));
  }

  public void focusLost(FocusEvent e) { table.grandTotalLabel.setBorder(table.getUnfocusedGrandTotalBorder()); }
}
