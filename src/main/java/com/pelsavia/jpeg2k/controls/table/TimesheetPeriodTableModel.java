/*
 * Read-only Swing table model over a list of timesheet periods, one row per element, with column
 * titles and status text looked up through Messages.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTimesheetPeriod;

import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** Timesheet periods by row: status, start and end. */
public class TimesheetPeriodTableModel extends AbstractTableModel {
  private static final String[] COLUMNS = {"COL_TS_STATUS", "COL_TS_START", "COL_TS_END"};
  /**
   * Elements are cast to IDrTimesheetPeriod when read, and the list is kept as passed, not copied.
   */
  private final List periods;

  public TimesheetPeriodTableModel(List periods) {
    this.periods = periods;
  }

  @Override
  public int getRowCount() { return periods.size(); }

  @Override
  public int getColumnCount() { return COLUMNS.length; }

  @Override
  public String getColumnName(int c) { return Messages.getString(COLUMNS[c]); }

  @Override
  public Class<?> getColumnClass(int c) { return c == 0 ? String.class : Date.class; }

  @Override
  public Object getValueAt(int r, int c) {
    IDrTimesheetPeriod p = (IDrTimesheetPeriod) periods.get(r);
    // Column 0 gives the message text for the status code, column 1 the start date, and any other
    // column the end date.
    return c == 0 ? Messages.getString(p.getStatusCode()) : c == 1 ? p.getStart() : p.getEnd();
  }
}
