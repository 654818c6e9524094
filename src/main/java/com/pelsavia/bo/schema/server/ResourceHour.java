/*
 * Wraps a resource hour record as a BusinessObject whose fields are all described by
 * ResourceHourDef.RESOURCEHOUR_DEF. Each setter writes one field and each getter reads one back,
 * both through typed accessors inherited from BusinessObject and keyed by a ResourceHourDef field
 * id. The class declares no fields of its own, so every value lives in the base object and any
 * setter can be called in any order. Status is stored as enum text and turned back into a
 * ResourceHourStatus on read. The summed pending counts and the audit columns can be read but have
 * no setter here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ResourceHourStatus;

import java.sql.Date;

/**
 * <p>Title: Phoenix Business Components - Database Schema</p>
 * <p>Description: Provides information about the resource hours table in the Phoenix schema.</p>
 */

public class ResourceHour extends BusinessObject
{
  // Constructors
  
  public ResourceHour() throws PhoenixException
  {
    // The base object is built with the shared definition and a null id; setResourceHourId can
    // store a key value afterwards.
    super( ResourceHourDef.RESOURCEHOUR_DEF, null );
  }

  public ResourceHour( ObjectId objID ) throws PhoenixException
  {
    // Uses the same definition as the no-argument constructor, so both forms expose the same
    // fields; only the id handed to the base class differs.
    super( ResourceHourDef.RESOURCEHOUR_DEF, objID );
  }

  // Field setters
  
  public void setResourceHourId( ObjectId resourceHourId ) throws PhoenixException
  {
    // Every reference in this class is an ObjectId written through setIdField: resource hour,
    // assignment, activity, WBS, non-work type, resource, project and timesheet.
    setIdField( ResourceHourDef.ID_ResourceHourId, resourceHourId);
  }

  public void setAssignmentId( ObjectId assignmentId ) throws PhoenixException
  {
    setIdField( ResourceHourDef.ID_AssignmentId, assignmentId);
  }

  public void setActivityId( ObjectId activityId ) throws PhoenixException
  {
    setIdField( ResourceHourDef.ID_ActivityId, activityId);
  }

  public void setWbsId( ObjectId wbsId ) throws PhoenixException
  {
    setIdField( ResourceHourDef.ID_WbsId, wbsId);
  }

  public void setNonWorkTypeId( ObjectId nonWorkTypeId ) throws PhoenixException
  {
    // The non-work type id and the non-work code are separate fields set independently, so nothing
    // here keeps the two consistent.
    setIdField( ResourceHourDef.ID_NonWorkTypeId, nonWorkTypeId);
  }

  public void setNonWorkCode( String nonWorkCode ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_NonWorkCode, nonWorkCode);
  }

  public void setResourceId( ObjectId resourceId ) throws PhoenixException
  {
    // Setting the resource id does not fill in the resource name or short name; those are separate
    // text fields the caller sets on its own.
    setIdField( ResourceHourDef.ID_ResourceId, resourceId);
  }

  public void setResourceName( String resourceName ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_ResourceName, resourceName);
  }

  public void setResourceShortName( String resourceShortName ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_ResourceShortName, resourceShortName);
  }

  public void setResourceHourStatus( ResourceHourStatus resourceHourStatus ) throws PhoenixException
  {
    // No null check is made before toString, so a null status throws NullPointerException before
    // setStringField is reached and the stored field is left unchanged. The stored text is the
    // enum's toString form, which getResourceHourStatus must be able to map back.
    setStringField( ResourceHourDef.ID_ResourceHourStatus, resourceHourStatus.toString());
  }

  public void setWorkDate( Date workDate ) throws PhoenixException
  {
    // Takes a java.sql.Date, the same type the other date setters use, and passes it on without
    // adjusting it.
    setDate( ResourceHourDef.ID_WorkDate, workDate);
  }

  public void setHourCount( double hourCount ) throws PhoenixException
  {
    // Hour counts are plain doubles with no range or sign check at this level; for example 7.5 is
    // handed to setDouble as 7.5, and a negative value would be passed on just the same.
    setDouble( ResourceHourDef.ID_HourCount, hourCount);
  }

  public void setOverTimeHourCount( double overTimeHourCount ) throws PhoenixException
  {
    setDouble( ResourceHourDef.ID_OverTimeHourCount, overTimeHourCount);
  }

  public void setTaskTimesheetFlag( boolean taskTimesheetFlag ) throws PhoenixException
  {
    // This flag is a primitive boolean written through setBooleanField, while the timesheet daily
    // flag is plain text and the baseline flag is a YesNo, so each flag must be set with its own
    // type.
    setBooleanField( ResourceHourDef.ID_TaskTimesheetFlag, taskTimesheetFlag);
  }

  public void setPendingHourCount( double pendingHourCount ) throws PhoenixException
  {
    // The pending, assignment pending and overhead pending counts are three separate fields. No
    // setter here adds the last two into the first, so a caller who wants them consistent must set
    // each one.
    setDouble( ResourceHourDef.ID_PendingHourCount, pendingHourCount);
  }

  public void setAssignmentPendingHourCount( double assignmentPendingHourCount ) throws PhoenixException
  {
    setDouble( ResourceHourDef.ID_AssignmentPendingHourCount, assignmentPendingHourCount);
  }

  public void setOverheadPendingHourCount( double overheadPendingHourCount ) throws PhoenixException
  {
    setDouble( ResourceHourDef.ID_OverheadPendingHourCount, overheadPendingHourCount);
  }

  public void setPendingOverTimeHourCount( double pendingOverTimeHourCount ) throws PhoenixException
  {
    // The overtime pending counts follow the same three-way split as the regular pending counts,
    // again with no sum computed here.
    setDouble( ResourceHourDef.ID_PendingOverTimeHourCount, pendingOverTimeHourCount);
  }

  public void setAssignmentPendingOverTimeHourCount( double assignmentPendingOverTimeHourCount ) throws PhoenixException
  {
    setDouble( ResourceHourDef.ID_AssignmentPendingOverTimeHourCount, assignmentPendingOverTimeHourCount);
  }

  public void setOverheadPendingOverTimeHourCount( double overheadPendingOverTimeHourCount ) throws PhoenixException
  {
    setDouble( ResourceHourDef.ID_OverheadPendingOverTimeHourCount, overheadPendingOverTimeHourCount);
  }

  public void setTotalHourCount( double totalHourCount ) throws PhoenixException
  {
    // The total is stored as given; it is not computed from the hour count and the overtime count,
    // so setting those does not change it.
    setDouble( ResourceHourDef.ID_TotalHourCount, totalHourCount);
  }

  public void setMonday( String monday ) throws PhoenixException
  {
    // Each weekday is kept as its own text field. No format is checked here, so whatever string
    // the caller passes is what setStringField receives.
    setStringField( ResourceHourDef.ID_Monday, monday);
  }

  public void setTuesday( String tuesday ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_Tuesday, tuesday);
  }

  public void setWednesday( String wednesday ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_Wednesday, wednesday);
  }

  public void setThursday( String thursday ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_Thursday, thursday);
  }

  public void setFriday( String friday ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_Friday, friday);
  }

  public void setSaturday( String saturday ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_Saturday, saturday);
  }

  public void setSunday( String sunday ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_Sunday, sunday);
  }

  public void setHoursForWeekDays( String hoursForWeekDays ) throws PhoenixException
  {
    // This text is a separate field and is not built from the seven weekday fields, so changing a
    // single day leaves it as it was.
    setStringField( ResourceHourDef.ID_HoursForWeekDays, hoursForWeekDays);
  }

  public void setProjectName( String projectName ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_ProjectName, projectName);
  }

  public void setWorkDescription( String workDescription ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_WorkDescription, workDescription);
  }

  public void setProjectId( ObjectId projectId ) throws PhoenixException
  {
    setIdField( ResourceHourDef.ID_ProjectId, projectId);
  }

  public void setProjectShortName( String projectShortName ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_ProjectShortName, projectShortName);
  }

  public void setTimeSheetId( ObjectId timeSheetId ) throws PhoenixException
  {
    setIdField( ResourceHourDef.ID_TimeSheetId, timeSheetId);
  }

  public void setWorkCode( String workCode ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_WorkCode, workCode);
  }

  public void setTimesheetStatus( String timesheetStatus ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_TimesheetStatus, timesheetStatus);
  }

  /**
   * The daily flag is stored as free text rather than a boolean or YesNo, so its allowed values
   * depend on what callers write.
   */
  public void setTimesheetDailyFlag( String timesheetDailyFlag ) throws PhoenixException
  {
    setStringField( ResourceHourDef.ID_TimesheetDailyFlag, timesheetDailyFlag);
  }

  public void setTimesheetStartDate( Date timesheetStartDate ) throws PhoenixException
  {
    // The start and end dates are written independently; nothing here checks that the start comes
    // before the end.
    setDate( ResourceHourDef.ID_TimesheetStartDate, timesheetStartDate);
  }

  public void setTimesheetEndDate( Date timesheetEndDate ) throws PhoenixException
  {
    setDate( ResourceHourDef.ID_TimesheetEndDate, timesheetEndDate);
  }

  public void setIsBaseline( YesNo isBaseline ) throws PhoenixException
  {
    // Goes through setYesNo, so the caller passes a YesNo value rather than a boolean or a string.
    setYesNo( ResourceHourDef.ID_IsBaseline, isBaseline);
  }

  // Field getters

  public ObjectId getResourceHourId() throws PhoenixException
  {
    return getIdField( ResourceHourDef.ID_ResourceHourId );
  }

  public ObjectId getAssignmentId() throws PhoenixException
  {
    return getIdField( ResourceHourDef.ID_AssignmentId );
  }

  public ObjectId getActivityId() throws PhoenixException
  {
    return getIdField( ResourceHourDef.ID_ActivityId );
  }

  public ObjectId getWbsId() throws PhoenixException
  {
    return getIdField( ResourceHourDef.ID_WbsId );
  }

  public ObjectId getNonWorkTypeId() throws PhoenixException
  {
    return getIdField( ResourceHourDef.ID_NonWorkTypeId );
  }

  public String getNonWorkCode() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_NonWorkCode );
  }

  public ObjectId getResourceId() throws PhoenixException
  {
    return getIdField( ResourceHourDef.ID_ResourceId );
  }

  public String getResourceName() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_ResourceName );
  }

  public String getResourceShortName() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_ResourceShortName );
  }

  public ResourceHourStatus getResourceHourStatus() throws PhoenixException
  {
    // The status text is read first and then converted by
    // ResourceHourStatus.getResourceHourStatus, so the result for a missing or unknown string
    // depends on that lookup.
    String sType = getString( ResourceHourDef.ID_ResourceHourStatus );
    return ResourceHourStatus.getResourceHourStatus( sType);
  }

  public Date getWorkDate() throws PhoenixException
  {
    return getDate( ResourceHourDef.ID_WorkDate );
  }

  public double getHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_HourCount );
  }

  public double getOverTimeHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_OverTimeHourCount );
  }

  public boolean getTaskTimesheetFlag() throws PhoenixException
  {
    return getBooleanField( ResourceHourDef.ID_TaskTimesheetFlag );
  }

  public double getPendingHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_PendingHourCount );
  }

  public double getSumPendingHourCount() throws PhoenixException
  {
    // There is no setter for this sum or for the overtime sum below, so their values come from
    // wherever the base object is filled.
    return getDouble( ResourceHourDef.ID_SumPendingHourCount );
  }

  public double getAssignmentPendingHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_AssignmentPendingHourCount );
  }

  public double getOverheadPendingHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_OverheadPendingHourCount );
  }

  public double getPendingOverTimeHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_PendingOverTimeHourCount );
  }

  public double getSumPendingOverTimeHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_SumPendingOverTimeHourCount );
  }

  public double getAssignmentPendingOverTimeHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_AssignmentPendingOverTimeHourCount );
  }

  public double getOverheadPendingOverTimeHourCount() throws PhoenixException
  {
    // Returns the overhead overtime count exactly as stored; it is not derived from the other
    // overtime counts.
    return getDouble( ResourceHourDef.ID_OverheadPendingOverTimeHourCount );
  }

  public double getTotalHourCount() throws PhoenixException
  {
    return getDouble( ResourceHourDef.ID_TotalHourCount );
  }

  public String getMonday() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_Monday );
  }

  public String getTuesday() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_Tuesday );
  }

  public String getWednesday() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_Wednesday );
  }

  public String getThursday() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_Thursday );
  }

  public String getFriday() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_Friday );
  }

  public String getSaturday() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_Saturday );
  }

  public String getSunday() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_Sunday );
  }

  public String getHoursForWeekDays() throws PhoenixException
  {
    // Returns the stored text as is; it is not rebuilt from the individual weekday getters.
    return getString( ResourceHourDef.ID_HoursForWeekDays );
  }

  public String getProjectName() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_ProjectName );
  }

  public String getWorkDescription() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_WorkDescription );
  }

  public ObjectId getProjectId() throws PhoenixException
  {
    return getIdField( ResourceHourDef.ID_ProjectId );
  }

  public String getProjectShortName() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_ProjectShortName );
  }

  public ObjectId getTimeSheetId() throws PhoenixException
  {
    return getIdField( ResourceHourDef.ID_TimeSheetId );
  }

  public String getWorkCode() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_WorkCode );
  }

  public String getTimesheetStatus() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_TimesheetStatus );
  }

  public String getTimesheetDailyFlag() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_TimesheetDailyFlag );
  }

  public Date getTimesheetStartDate() throws PhoenixException
  {
    return getDate( ResourceHourDef.ID_TimesheetStartDate );
  }

  public Date getTimesheetEndDate() throws PhoenixException
  {
    return getDate( ResourceHourDef.ID_TimesheetEndDate );
  }

  public Date getCreateDate() throws PhoenixException
  {
    // The creation and last-update dates and users have getters only; no method in this class
    // writes them.
    return getDate( ResourceHourDef.ID_CreateDate );
  }

  public Date getLastUpdateDate() throws PhoenixException
  {
    return getDate( ResourceHourDef.ID_LastUpdateDate );
  }

  public String getCreateUser() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_CreateUser );
  }

  public String getLastUpdateUser() throws PhoenixException
  {
    return getString( ResourceHourDef.ID_LastUpdateUser );
  }

  public YesNo getIsBaseline() throws PhoenixException
  {
    // Reads the baseline field through getYesNo, matching the type used by setIsBaseline.
    return getYesNo( ResourceHourDef.ID_IsBaseline );
  }

}
