package com.pelsavia.jpeg2k;

import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import java.util.List;

/** Events the application sends to its timesheet and activity listeners. */
public interface ApplicationEventListener {
  /**
   * JPegMain implements these and forwards each event to its registered listeners.
   */
  void fireTimesheetOpened(IDrTimesheetDetail detail);

  void fireTimesheetClosed();

  void fireTimesheetSubmitted();

  void fireDataRefreshed();

  void fireActivitiesAdded(List activities);
}
