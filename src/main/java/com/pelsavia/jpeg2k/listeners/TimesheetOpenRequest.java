package com.pelsavia.jpeg2k.listeners;

import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.common.dataif.IDrTimesheetPeriod;

/** What the open timesheet dialog asks for: the period and how to fill a new timesheet. */
public class TimesheetOpenRequest {
  public final IDrTimesheetPeriod period;
  /**
   * Not final, unlike the other fields, so it can be set after the request is built.
   */
  public IDrTimesheetDetail detail;
  /** id of the previous timesheet, to copy from */
  public final int anteId;
  /** 0 auto, 1 empty, 2 copy */
  public final int openType;
  /**
   * Constructor order for these flags is autoAddCompleted, copyCompleted, then copyCurrent;
   * swapping arguments compiles silently.
   */
  public final boolean autoAddCompleted, copyCompleted, copyCurrent;

  public TimesheetOpenRequest(IDrTimesheetPeriod period, IDrTimesheetDetail detail, int anteId, int openType,
      boolean autoAddCompleted, boolean copyCompleted, boolean copyCurrent) {
    this.period = period;
    this.detail = detail;
    this.anteId = anteId;
    this.openType = openType;
    this.autoAddCompleted = autoAddCompleted;
    this.copyCompleted = copyCompleted;
    this.copyCurrent = copyCurrent;
  }
}
