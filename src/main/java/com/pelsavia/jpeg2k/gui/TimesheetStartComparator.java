/*
 * Casts both arguments to IDrTimesheetPeriod and compares their start values with compareTo;
 * elements of any other type fail the cast.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.pr.common.dataif.IDrTimesheetPeriod;

import java.util.Comparator;

/** Orders timesheet periods by start date, earliest first. */
class TimesheetStartComparator implements Comparator<Object> {
  TimesheetStartComparator(OpenTimesheetPanel panel) {
  }

  @Override
  public int compare(Object a, Object b) {
    return ((IDrTimesheetPeriod) a).getStart().compareTo(((IDrTimesheetPeriod) b).getStart());
  }
}
