/*
 * Describes one timesheet period by id, start date and end date. Nothing here checks that the
 * start precedes the end, and the Date objects are stored as passed, not copied.
 */
package com.pelsavia.pr.model;

import java.util.Date;

public class TimesheetPeriod implements java.io.Serializable {
    private Integer timesheetPeriodId;
    private Date startDate;
    private Date endDate;
    public Integer getTimesheetPeriodId() { return timesheetPeriodId; }
    public void setTimesheetPeriodId(Integer v) { timesheetPeriodId = v; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date v) { startDate = v; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date v) { endDate = v; }
}
