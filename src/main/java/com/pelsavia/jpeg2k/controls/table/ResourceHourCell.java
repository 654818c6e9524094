package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrRsrcHourDetail;
import com.pelsavia.pr.common.datarec.DrTaskSummary;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;

/** A cell of the timesheet: the hours of an activity on a day, in a timesheet. */
public class ResourceHourCell {
  public DrTaskSummary taskSummary;
  /**
   * Null when no hours are entered for that day; totals then add nothing for the cell.
   */
  public IDrRsrcHourDetail hourEntry;
  public IDrTimesheetDetail timesheetDetail;
}
