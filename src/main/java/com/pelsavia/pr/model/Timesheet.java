/*
 * Wraps only its composite key, a period id plus a resource id.
 */
package com.pelsavia.pr.model;

public class Timesheet implements java.io.Serializable {
    private TimesheetId id;
    public TimesheetId getId() { return id; }
    public void setId(TimesheetId v) { id = v; }
}
