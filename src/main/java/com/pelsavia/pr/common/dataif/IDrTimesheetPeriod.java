package com.pelsavia.pr.common.dataif;

import java.util.Date;

/** One timesheet period as the client lists it; the id is the period's id. */
public interface IDrTimesheetPeriod {
    int getTsId();
    Date getStart();
    Date getEnd();
    String getStatusCode();
}
