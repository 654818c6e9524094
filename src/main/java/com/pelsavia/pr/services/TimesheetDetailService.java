package com.pelsavia.pr.services;

import com.pelsavia.pr.common.dataif.IDrRsrcHourDetail;
import com.pelsavia.pr.common.dataif.IDrStatus;
import com.pelsavia.pr.common.dataif.IDrTaskRange;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.common.datarec.DrTSCloneOptions;
import com.pelsavia.pr.common.datarec.DrTimesheetDetail;
import com.pelsavia.pr.common.datarec.DrTimesheetNotes;
import com.pelsavia.pr.common.datarec.DrTimesheetPeriod;
import com.pelsavia.pr.model.enums.TimesheetStatus;

import java.util.Date;
import java.util.List;

/**
 * Service to retrieve and update timesheet and associated data.
 */
public interface TimesheetDetailService extends Service {

  /**
   * Get the timesheet specified by the resource and period parameters.
   * 
   * @param resId the resource's id
   * @param tsPeriodId the timesheet's period id
   * @return the timesheet
   */
  public DrTimesheetDetail getTimesheetDetail(int resId, int tsPeriodId);

  /**
   * Get the timesheet specified by the time sheet id parameter.
   * 
   * @param timesheetDetailId the id of the timesheet
   * @return the time sheet
   */
  public DrTimesheetDetail getTimesheetDetail(int timesheetDetailId);

  /**
   * Moves the given timesheet to the new status.
   */
  public void setTimesheetStatus(IDrTimesheetDetail timesheet,
      TimesheetStatus status);

  /**
   * Returns all hour records for one timesheet, keyed by its detail id rather than resource and
   * period.
   */
  public List getTimesheetHours(int timesheetDetailId);

  /**
   * Returns a timesheet hour detail object that matches the access criteria values.
   * 
   * @param timesheetId the timesheet's id
   * @param taskId the task's id
   * @param useUDFUserValue the use UDF user values flag
   * @param date the resource hour date
   * @return the requested timesheet hour record
   */
  public IDrRsrcHourDetail getTimesheetHour(int timesheetId, int taskId,
      boolean useUDFUserValue, Date date);

  /**
   * Creates a timesheet for the current session's resource in the given period.
   */
  public void createTimesheet(int tsPeriodId);

  /**
   * With unassignedTasksOnly set, tasks already assigned are left out.
   */
  public List getTimesheetTasks(int findTaskId, boolean unassignedTasksOnly);

  /**
   * Writes the actual and remaining units for one resource hour record together and returns the
   * resulting status.
   */
  public IDrStatus updateRsrcHour(IDrRsrcHourDetail updatedRecord,
      double actualUnits, double remaningUnit);

  public List getTimesheetProjects();

  public List getOpenProjects();

  public List loadTasksInRange(IDrTaskRange period, IDrTaskRange range);

  public List loadTaskBriefs(DrTimesheetPeriod timePeriod);

  public DrTimesheetNotes loadTimesheetNotes(int timesheetId);

  public void saveTimesheetNotes(int timesheetId, String text);

  /**
   * Removes the given activities from the timesheet they belong to.
   */
  public void removeActivitiesFromTimesheet(List timesheetActivities);

  /**
   * Collects task summaries from an existing timesheet based on the clone options.
   */
  public List getTsTaskSummaryFromTS(DrTSCloneOptions cloneOptions);

  /**
   * Looks up dependencies by task resource id, not by task id.
   */
  public List getTaskDepends(int taskRsrcId);

}
