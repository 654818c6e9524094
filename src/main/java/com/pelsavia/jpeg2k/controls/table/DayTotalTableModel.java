/*
 * Keeps a one-row table of per-day totals in step with BaseTableModel: it listens to the base
 * model, copies its columns, and asks it to total every row of each column.
 */
package com.pelsavia.jpeg2k.controls.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/** The total row of the daily timesheet: each day's hours over all activities. */
class DayTotalTableModel extends AbstractTableModel implements TableModelListener {
  private final BaseTableModel base;

  DayTotalTableModel(BaseTableModel base) {
    this.base = base;
    base.addTableModelListener(this);
  }

  public void tableChanged(TableModelEvent e) {
    // A header-row event means the base columns changed, so listeners must rebuild their columns;
    // any other change only needs the totals painted again.
    if (e.getFirstRow() == TableModelEvent.HEADER_ROW) fireTableStructureChanged();
    else fireTableDataChanged();
  }

  public int getRowCount() { return 1; }

  public int getColumnCount() { return base.getColumnCount(); }

  @Override
  public String getColumnName(int c) { return base.getColumnName(c); }

  @Override
  public Class<?> getColumnClass(int c) { return DayHourTotals.class; }

  public Object getValueAt(int r, int c) { return base.total(0, base.getRowCount() - 1, c, c); }
}
