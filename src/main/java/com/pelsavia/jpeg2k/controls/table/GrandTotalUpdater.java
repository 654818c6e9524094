/*
 * Recomputes the grand total on every change of the base model and writes it to the label, then
 * passes the new text length to the table so it can check that the total column is wide enough.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.support.MessageFormatter;

import javax.swing.JLabel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/** Shows the timesheet's hours over all activities and days in the grand total label. */
class GrandTotalUpdater implements TableModelListener {
  private final TimesheetTable table;
  private final BaseTableModel model;
  private final JLabel label;

  GrandTotalUpdater(TimesheetTable table, TableModel model, JLabel label) {
    this.table = table;
    // The model must be a BaseTableModel, otherwise this cast throws ClassCastException.
    this.model = (BaseTableModel) model;
    this.label = label;
    // The label is filled in at once, so it is correct before the first change event arrives.
    update();
  }

  public void tableChanged(TableModelEvent e) { update(); }

  private void update() {
    DayHourTotals t = model.total(0, model.getRowCount() - 1, 0, model.getColumnCount() - 1);
    label.setText(MessageFormatter.formatHourTotal(t.regularHours, t.overtimeHours, false));
    table.verifyTotalColumnLargeEnough(label.getText().length());
  }
}
