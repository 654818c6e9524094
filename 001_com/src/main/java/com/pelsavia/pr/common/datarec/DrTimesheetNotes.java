package com.pelsavia.pr.common.datarec;

public class DrTimesheetNotes implements com.pelsavia.pr.common.dataif.IDrTimesheetNotes, java.io.Serializable {
}
