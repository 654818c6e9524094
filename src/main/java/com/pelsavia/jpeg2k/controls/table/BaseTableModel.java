package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.support.DateFormatter;

import javax.swing.table.AbstractTableModel;

/** Hours side of the timesheet grid: one ResourceHourCell per activity and day, with row, day and grand totals. */
class BaseTableModel extends AbstractTableModel {
  TimesheetModel timesheetModel;

  BaseTableModel(TimesheetModel tm) { timesheetModel = tm; }

  public int getRowCount() { return timesheetModel.getTaskCount(); }

  public int getColumnCount() { return timesheetModel.getDayCount(); }

  @Override
  public String getColumnName(int c) { return DateFormatter.formatDisplayDate(timesheetModel.getDay(c)); }

  @Override
  public Class<?> getColumnClass(int c) { return ResourceHourCell.class; }

  public Object getValueAt(int r, int c) { return timesheetModel.getCell(r, c); }

  /** Adds the hours of the given cells (rows and columns from first to last, inclusive). */
  DayHourTotals total(int r0, int r1, int c0, int c1) {
    DayHourTotals t = new DayHourTotals();
    // An empty range gives zero totals; for example, with no tasks, rows 0 to -1 add nothing.
    for (int r = r0; r <= r1; r++)
      for (int c = c0; c <= c1; c++) {
        ResourceHourCell cell = timesheetModel.getCell(r, c);
        // Cells without an hour entry add nothing, and null pending hours count as 0.
        if (cell.hourEntry == null) continue;
        Double reg = cell.hourEntry.getPendingHours(), ot = cell.hourEntry.getPendingOvertimeHours();
        t.regularHours += reg == null ? 0 : reg;
        t.overtimeHours += ot == null ? 0 : ot;
      }
    return t;
  }
}
