package com.pelsavia.pr.common.datarec;

public class DrTimesheetPeriod implements com.pelsavia.pr.common.dataif.IDrTimesheetPeriod {
}
