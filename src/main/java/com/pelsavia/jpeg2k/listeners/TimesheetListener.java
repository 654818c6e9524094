package com.pelsavia.jpeg2k.listeners;

import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;

/** Told about the life of the open timesheet. */
public interface TimesheetListener extends ActivityListListener {
  /**
   * Implementers also get every ActivityListListener call, since this interface extends it.
   */
  void timesheetOpened(IDrTimesheetDetail detail);

  void timesheetClosed();

  void timesheetSubmitted();

  void timesheetSorted(int column, boolean ascending);
}
