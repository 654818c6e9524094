package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.CalendarBase;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.CalendarType;

import java.io.Serializable;

/**
 * Calendars are used to define the working time for projects and resources.
 * There are two calendar types: Global and Project.
 */
public class BOCalendar extends CalendarBase implements Serializable
{

  /**
   * Creates a new BOCalendar object.
   *
   * @param sessionCommands - The session commands.
   * @exception PhoenixException - An exception error.
   */
  public BOCalendar (PSessionCommands sessionCommands) throws PhoenixException
  {
    // A null object id gives a new, empty calendar. CalendarBase receives the calendar definition
    // that the numeric indices below depend on.
    super (sessionCommands, BOCalendarDef.BOCALENDAR_DEF, null);
  }

  /**
   * Creates a new BOCalendar object and retrieves its data.
   *
   * @param sessionCommands - The session commands.
   * @param objID - The Calendar object id.
   * @exception PhoenixException - An exception error.
   */
  public BOCalendar (PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
  {
    // Loads the calendar identified by objID through the CalendarBase constructor.
    super (sessionCommands, BOCalendarDef.BOCALENDAR_DEF, objID);
  }

 /**
  * A public method that returns the field names for the icon fields of the Calendar business object.
  * For internal use only.
  */
 public static String addIconFieldNames (String fieldNames) throws PhoenixException
 {
     // Delegates with the calendar definition so the icon fields match this schema.
     return BusinessObject.addIconFieldNames (BOCalendarDef.BOCALENDAR_DEF, fieldNames);
 }
/**
   * Unique calendar Id.
 */
  public void setCalendarId (String calendarId) throws PhoenixException
  {
      // As in the other schema classes, each setter's literal index must match the field order in
      // BOCalendarDef. Only some positions have setters here: there are none for 2, 15 to 19 or 21
      // to 26.
      setObjectId (0, calendarId);
  }
  /**
   * Unique project Id that this calendar belongs to if the calendar type is &apos;Project type&apos;. It could be empty for a global calendar.
 */
  public void setProjectId (String projectId) throws PhoenixException
  {
      // For a global calendar this field may be left empty.
      setObjectId (1, projectId);
  }
  /**
   * Resource count of this calendar.
 */
  public void setResourceCount (String resourceCount) throws PhoenixException
  {
      setIntValue (3, resourceCount);
  }
  /**
   * Project count of this calendar.
 */
  public void setProjectCount (String projectCount) throws PhoenixException
  {
      setIntValue (4, projectCount);
  }
  /**
   * The type of the calendar.
 */
  public void setCalendarType (String calendarType) throws PhoenixException
  {
      // The type text is passed through CalendarType and stored as that enum's toString, the same
      // form getCalendarType later reads raw from position 5.
      setStringValue (5, CalendarType.getCalendarType (calendarType).toString());
  }
  /**
   * Default flag for the calendar if the calendar type is &apos;Global type&apos;
 */
  public void setDefaultFlag (String defaultFlag) throws PhoenixException
  {
      // Stored as a yes/no flag. It only has meaning for global calendars.
      setYesNo (6, defaultFlag);
  }
  /**
   * The unique id to the base calendar if this calendar is derived from a base calendar. It could be empty.
 */
  public void setBaseCalendarId (String baseCalendarId) throws PhoenixException
  {
      // May be left empty when the calendar is not derived from a base calendar.
      setObjectId (7, baseCalendarId);
  }
  /**
   * The name of this calendar.
 */
  public void setCalendarName (String calendarName) throws PhoenixException
  {
      setStringValue (8, calendarName);
  }
  /**
   * The hours per day for this calendar.
 */
  public void setHoursPerDay (String hoursPerDay) throws PhoenixException
  {
      // The hours-per-period values go through setNonNegativeValue, so the range check for zero
      // and positive values happens on set.
      setNonNegativeValue (9, hoursPerDay);
  }
  /**
   * The hours per week for this calendar.
 */
  public void setHoursPerWeek (String hoursPerWeek) throws PhoenixException
  {
      setNonNegativeValue (10, hoursPerWeek);
  }
  /**
   * The hours per month for this calendar.
 */
  public void setHoursPerMonth (String hoursPerMonth) throws PhoenixException
  {
      setNonNegativeValue (11, hoursPerMonth);
  }
  /**
   * The hours per year for this calendar.
 */
  public void setHoursPerYear (String hoursPerYear) throws PhoenixException
  {
      setNonNegativeValue (12, hoursPerYear);
  }
  /**
   * The date/time when this calendar was last changed.
 */
  public void setLastChangeDate (String lastChangeDate) throws PhoenixException
  {
      setDate (13, lastChangeDate);
  }
  /**
   * The holidays and exceptions of this calendar.
 */
  public void setCalendarData (String calendarData) throws PhoenixException
  {
      // Holidays and exceptions are stored as a long string rather than a regular string field.
      setLongString (14, calendarData);
  }
  /**
   * The non work time information of a calendar for synchronization with the Outlook client.
 */
  public void setOutlookNonWorkTime (String outlookNonWorkTime) throws PhoenixException
  {
      // Position 20 is set directly, with no neighbouring setters around it.
      setStringValue (20, outlookNonWorkTime);
  }
  /**
   * Indicates if this is an original or baseline calendar.
 */
  public void setIsBaseline (String isBaseline) throws PhoenixException
  {
      // Position 27 is the last field this class can set.
      setYesNo (27, isBaseline);
  }

  /**
   * Unique calendar Id.
   *
   * @return calendarId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCalendarId () throws PhoenixException
  {
      return formatIntAsString (BOCalendarDef.FLD_CalendarId);
  }

  /**
   * Unique project Id that this calendar belongs to if the calendar type is &apos;Project type&apos;. It could be empty for a global calendar.
   *
   * @return projectId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getProjectId () throws PhoenixException
  {
      return formatIntAsString (BOCalendarDef.FLD_ProjectId);
  }

  /**
   * project name.
   *
   * @return projectName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getProjectName () throws PhoenixException
  {
      return getStringArray (BOCalendarDef.FLD_ProjectName);
  }

  /**
   * Resource count of this calendar.
   *
   * @return resourceCount - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getResourceCount () throws PhoenixException
  {
      return formatInt (BOCalendarDef.FLD_ResourceCount);
  }

  /**
   * Project count of this calendar.
   *
   * @return projectCount - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getProjectCount () throws PhoenixException
  {
      return formatInt (BOCalendarDef.FLD_ProjectCount);
  }

  /**
   * The type of the calendar, as a localized description.
   *
   * @return calendarType - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCalendarType () throws PhoenixException
  {
      // Reads position 5 raw so it can be mapped back through CalendarType. It returns a localized
      // description, not the stored code.
      String sType = formatDefault (5);
      CalendarType type = CalendarType.getCalendarType(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  /**
   * Default flag for the calendar if the calendar type is &apos;Global type&apos;
   *
   * @return defaultFlag - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getDefaultFlag () throws PhoenixException
  {
      return formatYesNo (BOCalendarDef.FLD_DefaultFlag);
  }

  /**
   * The unique id to the base calendar if this calendar is derived from a base calendar. It could be empty.
   *
   * @return baseCalendarId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getBaseCalendarId () throws PhoenixException
  {
      return formatIntAsString (BOCalendarDef.FLD_BaseCalendarId);
  }

  /**
   * The name of this calendar.
   *
   * @return calendarName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCalendarName () throws PhoenixException
  {
      return getStringArray (BOCalendarDef.FLD_CalendarName);
  }

  /**
   * The hours per day for this calendar.
   *
   * @return hoursPerDay - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getHoursPerDay () throws PhoenixException
  {
      // The hours getters go through getObjectOrNull, so an unset value can come back as null
      // rather than a formatted zero.
      return getRawString (BOCalendarDef.FLD_HoursPerDay);
  }

  /**
   * The hours per week for this calendar.
   *
   * @return hoursPerWeek - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getHoursPerWeek () throws PhoenixException
  {
      return getRawString (BOCalendarDef.FLD_HoursPerWeek);
  }

  /**
   * The hours per month for this calendar.
   *
   * @return hoursPerMonth - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getHoursPerMonth () throws PhoenixException
  {
      return getRawString (BOCalendarDef.FLD_HoursPerMonth);
  }

  /**
   * The hours per year for this calendar.
   *
   * @return hoursPerYear - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getHoursPerYear () throws PhoenixException
  {
      return getRawString (BOCalendarDef.FLD_HoursPerYear);
  }

  /**
   * The date/time when this calendar was last changed.
   *
   * @return lastChangeDate - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getLastChangeDate () throws PhoenixException
  {
      return formatDate (BOCalendarDef.FLD_LastChangeDate);
  }

  /**
   * The holidays and exceptions of this calendar.
   *
   * @return calendarData - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCalendarData () throws PhoenixException
  {
      return formatLongString (BOCalendarDef.FLD_CalendarData);
  }

  /**
   * The non work time information of a calendar for synchronization with the Outlook client.
   *
   * @return outlookNonWorkTime - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getOutlookNonWorkTime () throws PhoenixException
  {
      return getStringArray (BOCalendarDef.FLD_OutlookNonWorkTime);
  }

  /**
   * Continuous flag of this calendar.
   *
   * @return continuousFlag - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getContinuousFlag () throws PhoenixException
  {
      // The continuous flag has no setter in this class and is only read.
      return formatEnum (BOCalendarDef.FLD_ContinuousFlag);
  }

  /**
   * Date on which this record was created.
   *
   * @return createDate - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCreateDate () throws PhoenixException
  {
      // The create and update audit fields have no setters in this class and are only read.
      return formatDate (BOCalendarDef.FLD_CreateDate);
  }

  /**
   * Date on which this record was last updated.
   *
   * @return lastUpdateDate - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getLastUpdateDate () throws PhoenixException
  {
      return formatDate (BOCalendarDef.FLD_LastUpdateDate);
  }

  /**
   * User id of creator.
   *
   * @return createUser - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCreateUser () throws PhoenixException
  {
      return getStringArray (BOCalendarDef.FLD_CreateUser);
  }

  /**
   * User id of individual who last updated this record.
   *
   * @return lastUpdateUser - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getLastUpdateUser () throws PhoenixException
  {
      return getStringArray (BOCalendarDef.FLD_LastUpdateUser);
  }

  /**
   * Indicates if this is an original or baseline calendar.
   *
   * @return isBaseline - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getIsBaseline () throws PhoenixException
  {
      return formatYesNo (BOCalendarDef.FLD_IsBaseline);
  }

}
