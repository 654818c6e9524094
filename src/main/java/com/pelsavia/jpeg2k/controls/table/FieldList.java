/*
 * Maps the four field ids to a label key and a formatter, and holds the ids chosen for display in
 * column order. Callers turn a column position into an id with getFieldIds, then read that id's
 * label or descriptor.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;

/** The activity fields shown as table columns, by field id: 0 status, 1 name, 2 start, 3 finish. */
public class FieldList {
  /**
   * Indexed by field id, so the order of the entries fixes which id means which field; an id
   * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
   */
  private static final FieldDescriptor[] FIELDS = {
    new FieldDescriptor("COL_STATUS", new FieldFormatter() {
      // The status code itself is the message key of its display text.
      public Object getValue(IDrTaskSummary t) { return Messages.getString(t.getStatusCode()); }
    }),
    new FieldDescriptor("COL_ACTIVITY_NAME", new FieldFormatter() {
      public Object getValue(IDrTaskSummary t) { return t.getTaskName(); }
    }),
    new FieldDescriptor("COL_START", new FieldFormatter() {
      public Object getValue(IDrTaskSummary t) { return DateFormatter.formatDisplayDate(t.getStartDate()); }
    }),
    new FieldDescriptor("COL_FINISH", new FieldFormatter() {
      public Object getValue(IDrTaskSummary t) { return DateFormatter.formatDisplayDate(t.getEndDate()); }
    })};
  private final int[] ids;

  public FieldList(int... ids) {
    // The caller's array is kept and later returned by getFieldIds, so any later change to that
    // array shows through.
    this.ids = ids;
  }

  public static FieldList all() { return new FieldList(0, 1, 2, 3); }

  public int[] getFieldIds() { return ids; }

  public FieldDescriptor getDescriptor(int id) { return FIELDS[id]; }

  public String getLabel(int id) { return Messages.getString(FIELDS[id].labelKey); }
}
