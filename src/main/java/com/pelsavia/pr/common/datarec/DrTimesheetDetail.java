/*
 * A timesheet period record that adds one primitive daily flag to the inherited id, dates and
 * status.
 */
package com.pelsavia.pr.common.datarec;

public class DrTimesheetDetail extends DrTimesheetPeriod implements com.pelsavia.pr.common.dataif.IDrTimesheetDetail {
    private boolean dailyFlag;
    public boolean getDailyFlag() { return dailyFlag; }
}
