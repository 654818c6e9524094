package com.pelsavia.pr.common;

import com.pelsavia.pr.common.dataif.IDrGreeting;
import com.pelsavia.pr.common.dataif.IDrStatus;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.common.dataif.IDrTimesheetNotes;
import com.pelsavia.pr.common.datarec.DrRtcLogon;
import com.pelsavia.pr.common.to.InitParameters;
import com.pelsavia.pr.services.DocumentService;
import com.pelsavia.pr.services.LoginService;
import com.pelsavia.pr.services.ResourceService;
import com.pelsavia.pr.services.TaskService;
import com.pelsavia.pr.services.TimesheetDetailService;
import com.pelsavia.pr.services.TimesheetPeriodService;

import java.util.List;

/** What the server offers the timesheet client over HTTP. */
public interface ProgressReporterService extends LoginService, TaskService, DocumentService,
    TimesheetDetailService, TimesheetPeriodService, ResourceService {
  /**
   * Declares the data source exception, unlike getInitParameters and logon.
   */
  public IDrGreeting initialize() throws DataSourceException;
  public InitParameters getInitParameters();
  /**
   * Declares no checked exception; the outcome comes back in the IDrStatus.
   */
  public IDrStatus logon(DrRtcLogon logonParams);
  /**
   * tsPeriodId is a period id, as given by IDrTimesheetPeriod.getTsId.
   */
  public IDrTimesheetDetail loadTimesheetData(int tsPeriodId) throws DataSourceException;
  public long getServerDate();
  /** incompleteOnly leaves out the completed tasks */
  public List getTaskInfo(int tsPeriodId, boolean incompleteOnly) throws DataSourceException;
  public void clearCaches();
  /**
   * Declares no DataSourceException, unlike loadTimesheetData for the same period id.
   */
  public IDrTimesheetNotes getTimesheetNotes(int tsPeriodId);
  /** Sets the logged-on user's password. */
  public void saveNewPassword(String newPasswd) throws DataSourceException;
  /** Assigns the user to each IDrTaskRsrc; one IDrStatus per entry. */
  public List assignActivities(List taskRsrcs) throws DataSourceException;
  /** Assigns and adds to the timesheet: the overall IDrStatus, then the IDrTimesheetTask of each. */
  public List assignAndAddActivities(int timesheetId, List taskRsrcs) throws DataSourceException;
}
