/*
 * Holds its own copy of the activity list and builds a new TaskCell on each cell read, pairing the
 * row's activity with the formatter of the column's field id. Rows are found by task id and
 * replaced one at a time.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** Activities by row, one FieldList field by column; each cell is a TaskCell. */
public class TaskTableModel extends AbstractTableModel {
  private List<IDrTaskSummary> tasks = new ArrayList<IDrTaskSummary>();
  private FieldList fields = FieldList.all();

  public void setTaskSummaries(List tasks) {
    // The list is copied, so later changes to the caller's list are not seen until this is called
    // again.
    this.tasks = new ArrayList<IDrTaskSummary>(tasks);
    fireTableDataChanged();
  }

  public IDrTaskSummary getTaskSummary(int row) { return tasks.get(row); }

  public void resetColumns() { fields = FieldList.all(); }

  public int findRow(int taskId) {
    // A linear scan that returns the first row with that task id, or -1.
    for (int i = 0; i < tasks.size(); i++) if (tasks.get(i).getTaskId() == taskId) return i;
    return -1;
  }

  public void updateRow(int row, IDrTaskSummary task) {
    // A row outside the list is ignored rather than throwing.
    if (row < 0 || row >= tasks.size()) return;
    tasks.set(row, task);
    fireTableRowsUpdated(row, row);
  }

  @Override
  public int getRowCount() { return tasks.size(); }

  @Override
  public int getColumnCount() { return fields.getFieldIds().length; }

  @Override
  public String getColumnName(int c) { return fields.getLabel(fields.getFieldIds()[c]); }

  @Override
  public Object getValueAt(int r, int c) {
    return new TaskCell(tasks.get(r), fields.getDescriptor(fields.getFieldIds()[c]).formatter, fields);
  }
}
