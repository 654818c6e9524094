/*
 * Builds comparators that order activities by the formatted display value of one field. Dates
 * therefore compare as their display text, and names compare case-sensitively as Strings.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import java.util.Comparator;

/** Orders activities by one field of the FieldList. */
public final class TaskComparators {
  private TaskComparators() {
  }

  public static Comparator<IDrTaskSummary> create(final int fieldId, final boolean ascending) {
    final FieldFormatter f = FieldList.all().getDescriptor(fieldId).formatter;
    return new Comparator<IDrTaskSummary>() {
      @Override
      public int compare(IDrTaskSummary a, IDrTaskSummary b) {
        int c = SortableTableModel.compareValues(f.getValue(a), f.getValue(b));
        // Descending only negates the ascending result, so nulls then come last.
        return ascending ? c : -c;
      }
    };
  }
}
