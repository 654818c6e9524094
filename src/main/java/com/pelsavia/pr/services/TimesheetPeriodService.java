package com.pelsavia.pr.services;

import java.util.List;

/**
 * Service for reading the list of defined timesheet periods.
 */
public interface TimesheetPeriodService extends Service {

  /**
   * returns a list of timesheet periods
   */
  public List getTimesheetPeriods();

}
