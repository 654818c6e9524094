/*
 * Keeps a one-column table of per-activity totals in step with the base model; its rows are the
 * base rows, and each cell totals one row over all the day columns.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.support.Messages;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/** The total column of the daily timesheet: each activity's hours over all days. */
class HourTableModel extends AbstractTableModel implements TableModelListener {
  private final BaseTableModel base;

  HourTableModel(BaseTableModel base) {
    this.base = base;
    base.addTableModelListener(this);
  }

  /**
   * Every base change, including rows added or removed, is passed on as a full data change.
   */
  public void tableChanged(TableModelEvent e) { fireTableDataChanged(); }

  public int getRowCount() { return base.getRowCount(); }

  public int getColumnCount() { return 1; }

  @Override
  public String getColumnName(int c) { return Messages.getString("COL_TOTAL"); }

  @Override
  public Class<?> getColumnClass(int c) { return DayHourTotals.class; }

  public Object getValueAt(int r, int c) {
    DayHourTotals t = base.total(r, r, 0, base.getColumnCount() - 1);
    // The total also carries the row's activity name, which is read from the base model's
    // timesheet model.
    t.taskName = base.timesheetModel.getTask(r).getTaskName();
    return t;
  }
}
