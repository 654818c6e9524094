package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.controls.KeyboardNavigator;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Timesheet table of a timesheet kept by period: activities on the left, one hours column, the grand total below. */
public class TimesheetTablePeriod extends TimesheetTable {
  public TimesheetTablePeriod(TimesheetModel tm) {
    super(tm);
    initRowHeaders();
  }

  /**
   * Puts the total label under the row headers and the grand total label under the hours. Each
   * pair goes in its own panel, and those panels replace the two sides of the split pane.
   */
  @Override
  public void addTotalTables() {
    // Runs first, so the split pane sides set below are the ones that stay.
    super.addTotalTables();
    m_totalLabel = new JLabel("", JLabel.RIGHT);
    m_totalLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
    JPanel left = new JPanel(new BorderLayout());
    left.add(m_rowHeaderPane, BorderLayout.CENTER);
    left.add(m_totalLabel, BorderLayout.SOUTH);
    JPanel right = new JPanel(new BorderLayout());
    right.add(m_basePane, BorderLayout.CENTER);
    right.add(getGrandTotalLabel(), BorderLayout.SOUTH);
    m_splitPane.setLeftComponent(left);
    m_splitPane.setRightComponent(right);
  }

  @Override
  protected void setUpKeyBoardNavigation() {
    new KeyboardNavigator(m_rowHeaderTable, getBaseTable(), null, true).install();
  }

  /** Makes the grand total label tall and wide enough for a number of the given length. */
  @Override
  public void verifyTotalColumnLargeEnough(int length) {
    java.awt.FontMetrics m = grandTotalLabel.getFontMetrics(grandTotalLabel.getFont());
    // The width allows at least 8 digits plus one. A length of 5 gives 9 widths of '8', which is
    // 63 pixels if '8' is 7 wide; a length of 12 gives 13. The height matches a table row.
    grandTotalLabel.setPreferredSize(new Dimension((1 + Math.max(8, length)) * m.charWidth('8'), calculateTableRowHeight()));
  }

  @Override
  public void syncTablesFocusable() {
    // Both tables become focusable only when the base table has rows, so an empty timesheet takes
    // no focus.
    boolean focusable = m_baseTable.getRowCount() > 0;
    m_baseTable.setFocusable(focusable);
    m_rowHeaderTable.setFocusable(focusable);
  }
}
