package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

/** Reads one field of an activity for display. */
public interface FieldFormatter {
  /**
   * The value is shown as returned; the date fields return text already formatted.
   */
  Object getValue(IDrTaskSummary task);
}
