package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

/** A cell of the activity table: the activity, the field of its column and all fields shown. */
public class TaskCell implements Comparable<TaskCell> {
  public final IDrTaskSummary task;
  public final FieldFormatter formatter;
  public final FieldList fieldList;

  public TaskCell(IDrTaskSummary task, FieldFormatter formatter, FieldList fieldList) {
    this.task = task;
    this.formatter = formatter;
    this.fieldList = fieldList;
  }

  /**
   * Shows the value of this cell's field, and a null value shows as empty text.
   */
  @Override
  public String toString() {
    Object v = formatter.getValue(task);
    return v == null ? "" : v.toString();
  }

  /**
   * Cells order by their shown text, ignoring case, so numbers compare as text: "10" sorts before
   * "9".
   */
  @Override
  public int compareTo(TaskCell o) { return toString().compareToIgnoreCase(o.toString()); }
}
