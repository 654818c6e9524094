/*
 * Gives the activity columns of the timesheet grid. The chosen field ids are read from the
 * application settings on every call, so a changed field configuration shows at the next query
 * without a new model.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.constants.AppSettings;

import javax.swing.table.AbstractTableModel;

/** Activity side of the timesheet grid: one row per activity, the fields chosen in the FieldConfig. */
class RowHeaderModel extends AbstractTableModel {
  TimesheetModel timesheetModel;

  RowHeaderModel(TimesheetModel tm) { timesheetModel = tm; }

  private FieldList fields() { return new FieldList(AppSettings.getFieldConfig().getColumnIds()); }

  public int getRowCount() { return timesheetModel.getTaskCount(); }

  public int getColumnCount() { return AppSettings.getFieldConfig().getColumnIds().length; }

  @Override
  public String getColumnName(int c) {
    FieldList f = fields();
    // Column c is a position in the configured id list, and the id found there picks the label.
    return f.getLabel(f.getFieldIds()[c]);
  }

  public Object getValueAt(int r, int c) {
    FieldList f = fields();
    return new TaskCell(timesheetModel.getTask(r), f.getDescriptor(f.getFieldIds()[c]).formatter, f);
  }
}
