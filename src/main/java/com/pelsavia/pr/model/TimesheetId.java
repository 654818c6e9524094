/*
 * Identifies a timesheet by period id and resource id together, usable as a value key.
 */
package com.pelsavia.pr.model;

public class TimesheetId implements java.io.Serializable {
    private Integer timesheetPeriodId;
    private Integer resourceId;
    public TimesheetId() { }
    public TimesheetId(Integer timesheetPeriodId, Integer resourceId) { this.timesheetPeriodId = timesheetPeriodId; this.resourceId = resourceId; }
    /**
     * Equal only when both ids match, with null matching null. The instanceof test also rejects a
     * null argument.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimesheetId)) return false;
        TimesheetId t = (TimesheetId) o;
        return java.util.Objects.equals(timesheetPeriodId, t.timesheetPeriodId) && java.util.Objects.equals(resourceId, t.resourceId);
    }
    /**
     * The hash uses the same two fields, so equal keys hash alike. Changing a field while the key
     * is in a hash map makes the entry unfindable.
     */
    @Override
    public int hashCode() { return java.util.Objects.hash(timesheetPeriodId, resourceId); }
    public Integer getTimesheetPeriodId() { return timesheetPeriodId; }
    public void setTimesheetPeriodId(Integer v) { timesheetPeriodId = v; }
    public Integer getResourceId() { return resourceId; }
    public void setResourceId(Integer v) { resourceId = v; }
}
