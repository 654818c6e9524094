package com.pelsavia.pr.common.datarec;

public class DrTimesheetTask implements com.pelsavia.pr.common.dataif.IDrTimesheetTask {
}
