package com.pelsavia.pr.common.dataif;

/** The resource's timesheet in one period; the daily flag asks for hours per day. */
public interface IDrTimesheetDetail extends IDrTimesheetPeriod {
    /**
     * A primitive boolean, so the daily flag is always present, never null.
     */
    boolean getDailyFlag();
}
