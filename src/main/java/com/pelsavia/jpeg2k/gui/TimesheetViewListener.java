package com.pelsavia.jpeg2k.gui;

import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.common.dataif.IDrTimesheetPeriod;

/** Keeper of the timesheet shown in the timesheet view. */
public interface TimesheetViewListener {
  /**
   * Period and detail are passed in one call, so the getters return a matching pair.
   */
  void setCurrentTimesheet(IDrTimesheetPeriod period, IDrTimesheetDetail detail);

  IDrTimesheetPeriod getCurrentTimesheetPeriod();

  IDrTimesheetDetail getCurrentTimesheetDetail();

  void setTimesheetStatus(String status);
}
