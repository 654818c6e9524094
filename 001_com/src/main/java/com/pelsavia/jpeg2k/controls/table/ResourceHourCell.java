package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

/** A cell of the timesheet: the hours of an activity on a day. */
public class ResourceHourCell {
  public IDrTaskSummary task;
}
