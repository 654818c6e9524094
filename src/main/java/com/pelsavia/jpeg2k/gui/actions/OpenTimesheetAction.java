/*
 * Wraps a TimesheetOpenRequest supplied by the caller. openTimesheet writes the fetched detail
 * back into that request, so the caller sees the result there as well as in the return value.
 */
package com.pelsavia.jpeg2k.gui.actions;

import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.listeners.TimesheetOpenRequest;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.ProgressReporterService;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.model.enums.TimesheetStatus;

/** Opens the timesheet of a period on the server, creating it when the user has none yet. */
public class OpenTimesheetAction {
  public final TimesheetOpenRequest request;

  public OpenTimesheetAction(TimesheetOpenRequest request) {
    this.request = request;
  }

  public IDrTimesheetDetail openTimesheet() {
    ProgressReporterService s = ServiceLocator.getService();
    int period = request.period.getTsId();
    // A null detail means the user has no timesheet for the period yet, so one is created first.
    if (request.detail == null) s.createTimesheet(period);
    // The detail is always fetched again, for the current resource and the period.
    request.detail = s.getTimesheetDetail(Messages.getCurrentResource().getRsrcId(), period);
    return request.detail;
  }

  public static void setStatus(IDrTimesheetDetail detail, String status) {
    // The status text is converted to the enum by TimesheetStatus before it is sent.
    ServiceLocator.getService().setTimesheetStatus(detail, TimesheetStatus.convertToEnum(status));
  }
}
