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
    // A new record starts with a null object id; the definition fixes the column order that every
    // index below refers to.
    super( ResourceHourDef.RESOURCEHOUR_DEF, null );
  }

  /**
   * Binds this object to an existing record identified by objID, using the same column definition
   * as the no-argument constructor.
   */
  public ResourceHour( ObjectId objID ) throws PhoenixException
  {
    super( ResourceHourDef.RESOURCEHOUR_DEF, objID );
  }

  // Field setters
  
  public void setResourceHourId( ObjectId resourceHourId ) throws PhoenixException
  {
    // Every setter and getter addresses a column by its position in ResourceHourDef, so reordering
    // that definition silently shifts every field here.
    setIdField( 0, resourceHourId);
  }

  public void setAssignmentId( ObjectId assignmentId ) throws PhoenixException
  {
    setIdField( 1, assignmentId);
  }

  public void setActivityId( ObjectId activityId ) throws PhoenixException
  {
    setIdField( 2, activityId);
  }

  public void setWbsId( ObjectId wbsId ) throws PhoenixException
  {
    setIdField( 3, wbsId);
  }

  public void setNonWorkTypeId( ObjectId nonWorkTypeId ) throws PhoenixException
  {
    setIdField( 4, nonWorkTypeId);
  }

  public void setNonWorkCode( String nonWorkCode ) throws PhoenixException
  {
    setStringField( 5, nonWorkCode);
  }

  public void setResourceId( ObjectId resourceId ) throws PhoenixException
  {
    setIdField( 6, resourceId);
  }

  public void setResourceName( String resourceName ) throws PhoenixException
  {
    setStringField( 7, resourceName);
  }

  public void setResourceShortName( String resourceShortName ) throws PhoenixException
  {
    setStringField( 8, resourceShortName);
  }

  public void setResourceHourStatus( ResourceHourStatus resourceHourStatus ) throws PhoenixException
  {
    // The status is stored as its string form and read back through
    // ResourceHourStatus.getResourceHourStatus; a null status throws NullPointerException here,
    // unlike the portfolio and resource type setters, which reject null with a PhoenixException.
    setStringField( 9, resourceHourStatus.toString());
  }

  public void setWorkDate( Date workDate ) throws PhoenixException
  {
    setDate( 10, workDate);
  }

  public void setHourCount( double hourCount ) throws PhoenixException
  {
    setDouble( 11, hourCount);
  }

  public void setOverTimeHourCount( double overTimeHourCount ) throws PhoenixException
  {
    setDouble( 12, overTimeHourCount);
  }

  public void setTaskTimesheetFlag( boolean taskTimesheetFlag ) throws PhoenixException
  {
    setBooleanField( 13, taskTimesheetFlag);
  }

  public void setPendingHourCount( double pendingHourCount ) throws PhoenixException
  {
    // Index 15 is skipped because it holds the summed pending hours, which is only read through
    // getSumPendingHourCount.
    setDouble( 14, pendingHourCount);
  }

  public void setAssignmentPendingHourCount( double assignmentPendingHourCount ) throws PhoenixException
  {
    setDouble( 16, assignmentPendingHourCount);
  }

  public void setOverheadPendingHourCount( double overheadPendingHourCount ) throws PhoenixException
  {
    setDouble( 17, overheadPendingHourCount);
  }

  public void setPendingOverTimeHourCount( double pendingOverTimeHourCount ) throws PhoenixException
  {
    // Index 19 is skipped for the same reason: it holds the summed pending overtime, exposed only
    // by getSumPendingOverTimeHourCount.
    setDouble( 18, pendingOverTimeHourCount);
  }

  public void setAssignmentPendingOverTimeHourCount( double assignmentPendingOverTimeHourCount ) throws PhoenixException
  {
    setDouble( 20, assignmentPendingOverTimeHourCount);
  }

  public void setOverheadPendingOverTimeHourCount( double overheadPendingOverTimeHourCount ) throws PhoenixException
  {
    setDouble( 21, overheadPendingOverTimeHourCount);
  }

  public void setTotalHourCount( double totalHourCount ) throws PhoenixException
  {
    setDouble( 22, totalHourCount);
  }

  public void setMonday( String monday ) throws PhoenixException
  {
    // Each weekday is kept as a string column from 23 (Monday) to 29 (Sunday), so a weekday's
    // index is 23 plus its offset from Monday, e.g. Friday is 23 + 4 = 27.
    setStringField( 23, monday);
  }

  public void setTuesday( String tuesday ) throws PhoenixException
  {
    setStringField( 24, tuesday);
  }

  public void setWednesday( String wednesday ) throws PhoenixException
  {
    setStringField( 25, wednesday);
  }

  public void setThursday( String thursday ) throws PhoenixException
  {
    setStringField( 26, thursday);
  }

  public void setFriday( String friday ) throws PhoenixException
  {
    setStringField( 27, friday);
  }

  public void setSaturday( String saturday ) throws PhoenixException
  {
    setStringField( 28, saturday);
  }

  public void setSunday( String sunday ) throws PhoenixException
  {
    setStringField( 29, sunday);
  }

  public void setHoursForWeekDays( String hoursForWeekDays ) throws PhoenixException
  {
    setStringField( 30, hoursForWeekDays);
  }

  public void setProjectName( String projectName ) throws PhoenixException
  {
    setStringField( 31, projectName);
  }

  public void setWorkDescription( String workDescription ) throws PhoenixException
  {
    setStringField( 32, workDescription);
  }

  public void setProjectId( ObjectId projectId ) throws PhoenixException
  {
    setIdField( 33, projectId);
  }

  public void setProjectShortName( String projectShortName ) throws PhoenixException
  {
    setStringField( 34, projectShortName);
  }

  public void setTimeSheetId( ObjectId timeSheetId ) throws PhoenixException
  {
    setIdField( 35, timeSheetId);
  }

  public void setWorkCode( String workCode ) throws PhoenixException
  {
    setStringField( 36, workCode);
  }

  public void setTimesheetStatus( String timesheetStatus ) throws PhoenixException
  {
    setStringField( 37, timesheetStatus);
  }

  public void setTimesheetDailyFlag( String timesheetDailyFlag ) throws PhoenixException
  {
    // Index 38 has no accessor in this class; the daily flag is stored as a plain string, not as a
    // YesNo or boolean.
    setStringField( 39, timesheetDailyFlag);
  }

  public void setTimesheetStartDate( Date timesheetStartDate ) throws PhoenixException
  {
    setDate( 40, timesheetStartDate);
  }

  public void setTimesheetEndDate( Date timesheetEndDate ) throws PhoenixException
  {
    setDate( 41, timesheetEndDate);
  }

  public void setIsBaseline( YesNo isBaseline ) throws PhoenixException
  {
    // Indexes 42 to 45 hold the audit columns and have getters only; the baseline flag follows
    // them at 46.
    setYesNo( 46, isBaseline);
  }

  // Field getters

  public ObjectId getResourceHourId() throws PhoenixException
  {
    return getIdField( 0 );
  }

  public ObjectId getAssignmentId() throws PhoenixException
  {
    return getIdField( 1 );
  }

  public ObjectId getActivityId() throws PhoenixException
  {
    return getIdField( 2 );
  }

  public ObjectId getWbsId() throws PhoenixException
  {
    return getIdField( 3 );
  }

  public ObjectId getNonWorkTypeId() throws PhoenixException
  {
    return getIdField( 4 );
  }

  public String getNonWorkCode() throws PhoenixException
  {
    return getString( 5 );
  }

  public ObjectId getResourceId() throws PhoenixException
  {
    return getIdField( 6 );
  }

  public String getResourceName() throws PhoenixException
  {
    return getString( 7 );
  }

  public String getResourceShortName() throws PhoenixException
  {
    return getString( 8 );
  }

  public ResourceHourStatus getResourceHourStatus() throws PhoenixException
  {
    // The stored string is converted back to the enum, so it must be the same text that
    // setResourceHourStatus wrote with toString.
    String sType = getString( 9 );
    return ResourceHourStatus.getResourceHourStatus( sType);
  }

  public Date getWorkDate() throws PhoenixException
  {
    return getDate( 10 );
  }

  public double getHourCount() throws PhoenixException
  {
    return getDouble( 11 );
  }

  public double getOverTimeHourCount() throws PhoenixException
  {
    return getDouble( 12 );
  }

  public boolean getTaskTimesheetFlag() throws PhoenixException
  {
    return getBooleanField( 13 );
  }

  public double getPendingHourCount() throws PhoenixException
  {
    return getDouble( 14 );
  }

  /**
   * This sum has no setter and can only be read.
   */
  public double getSumPendingHourCount() throws PhoenixException
  {
    return getDouble( 15 );
  }

  public double getAssignmentPendingHourCount() throws PhoenixException
  {
    return getDouble( 16 );
  }

  public double getOverheadPendingHourCount() throws PhoenixException
  {
    return getDouble( 17 );
  }

  public double getPendingOverTimeHourCount() throws PhoenixException
  {
    return getDouble( 18 );
  }

  public double getSumPendingOverTimeHourCount() throws PhoenixException
  {
    return getDouble( 19 );
  }

  public double getAssignmentPendingOverTimeHourCount() throws PhoenixException
  {
    return getDouble( 20 );
  }

  public double getOverheadPendingOverTimeHourCount() throws PhoenixException
  {
    return getDouble( 21 );
  }

  public double getTotalHourCount() throws PhoenixException
  {
    return getDouble( 22 );
  }

  public String getMonday() throws PhoenixException
  {
    return getString( 23 );
  }

  public String getTuesday() throws PhoenixException
  {
    return getString( 24 );
  }

  public String getWednesday() throws PhoenixException
  {
    return getString( 25 );
  }

  public String getThursday() throws PhoenixException
  {
    return getString( 26 );
  }

  public String getFriday() throws PhoenixException
  {
    return getString( 27 );
  }

  public String getSaturday() throws PhoenixException
  {
    return getString( 28 );
  }

  public String getSunday() throws PhoenixException
  {
    return getString( 29 );
  }

  public String getHoursForWeekDays() throws PhoenixException
  {
    return getString( 30 );
  }

  public String getProjectName() throws PhoenixException
  {
    return getString( 31 );
  }

  public String getWorkDescription() throws PhoenixException
  {
    return getString( 32 );
  }

  public ObjectId getProjectId() throws PhoenixException
  {
    return getIdField( 33 );
  }

  public String getProjectShortName() throws PhoenixException
  {
    return getString( 34 );
  }

  public ObjectId getTimeSheetId() throws PhoenixException
  {
    return getIdField( 35 );
  }

  public String getWorkCode() throws PhoenixException
  {
    return getString( 36 );
  }

  public String getTimesheetStatus() throws PhoenixException
  {
    return getString( 37 );
  }

  public String getTimesheetDailyFlag() throws PhoenixException
  {
    return getString( 39 );
  }

  public Date getTimesheetStartDate() throws PhoenixException
  {
    return getDate( 40 );
  }

  public Date getTimesheetEndDate() throws PhoenixException
  {
    return getDate( 41 );
  }

  /**
   * The create and update date and user columns have no setters here, so they are read-only
   * through this class.
   */
  public Date getCreateDate() throws PhoenixException
  {
    return getDate( 42 );
  }

  public Date getLastUpdateDate() throws PhoenixException
  {
    return getDate( 43 );
  }

  public String getCreateUser() throws PhoenixException
  {
    return getString( 44 );
  }

  public String getLastUpdateUser() throws PhoenixException
  {
    return getString( 45 );
  }

  public YesNo getIsBaseline() throws PhoenixException
  {
    return getYesNo( 46 );
  }

}
