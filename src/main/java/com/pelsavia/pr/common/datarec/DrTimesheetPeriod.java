/*
 * Serializable timesheet period record holding an int id, start and end dates and a status code
 * string, exposed through getters only; DrTimesheetDetail extends it.
 */
package com.pelsavia.pr.common.datarec;

import java.util.Date;

public class DrTimesheetPeriod implements com.pelsavia.pr.common.dataif.IDrTimesheetPeriod, java.io.Serializable {
    private int tsId;
    private Date start;
    private Date end;
    private String statusCode;
    public int getTsId() { return tsId; }
    public Date getStart() { return start; }
    public Date getEnd() { return end; }
    public String getStatusCode() { return statusCode; }
}
