package com.pelsavia.pr.common.datarec;

public class DrTimesheetDetail implements com.pelsavia.pr.common.dataif.IDrTimesheetDetail {
}
