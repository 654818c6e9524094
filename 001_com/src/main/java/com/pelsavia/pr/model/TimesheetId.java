package com.pelsavia.pr.model;

public class TimesheetId implements java.io.Serializable {
    private Integer timesheetPeriodId;
    private Integer resourceId;
    public Integer getTimesheetPeriodId() { return timesheetPeriodId; }
    public void setTimesheetPeriodId(Integer v) { timesheetPeriodId = v; }
    public Integer getResourceId() { return resourceId; }
    public void setResourceId(Integer v) { resourceId = v; }
}
