/*
 * Carries only a numeric audit id, which is null until set, with a plain getter and setter.
 */
package com.pelsavia.pr.model;

public class TimesheetAudit implements java.io.Serializable {
    private Integer timesheetAuditId;
    public Integer getTimesheetAuditId() { return timesheetAuditId; }
    public void setTimesheetAuditId(Integer v) { timesheetAuditId = v; }
}
