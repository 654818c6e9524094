/*
 * Models one calendar record of the BOCalendarDef schema: ids, usage counts, type and default
 * flag, hours per day, week, month and year, long-string calendar data with delta maps for it and
 * its base calendar, per-index daily work arrays and audit fields. Accessors forward to inherited
 * typed field methods keyed by BOCalendarDef constants. Only setCalendarType checks its input,
 * refusing null and CalendarType.NULL before storing the enum's text. Project name, the continuous
 * flag and the creation and update fields have getters only.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.CalendarType;

import java.util.Map;

public class BOCalendar extends BusinessObject
{
  public BOCalendar()
    throws PhoenixException
  {
    // Hands a null object id to the base class; the next constructor hands over the caller's id.
    super(BOCalendarDef.BOCALENDAR_DEF, null);
  }

  public BOCalendar(ObjectId objID)
    throws PhoenixException
  {
    super(BOCalendarDef.BOCALENDAR_DEF, objID);
  }

  public void setCalendarId(ObjectId calendarId)
    throws PhoenixException
  {
    setIdField(BOCalendarDef.ID_CalendarId, calendarId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(BOCalendarDef.ID_ProjectId, projectId);
  }
  /**
   * Resource and project counts are stored as given; nothing here counts resources or projects.
   */
  public void setResourceCount(int resourceCount)
    throws PhoenixException
  {
    setInt(BOCalendarDef.ID_ResourceCount, resourceCount);
  }
  public void setProjectCount(int projectCount)
    throws PhoenixException
  {
    setInt(BOCalendarDef.ID_ProjectCount, projectCount);
  }
  public void setCalendarType(CalendarType calendarType)
    throws PhoenixException
  {
    // Both a Java null and the CalendarType.NULL constant are refused with a PhoenixException, so
    // a call with CalendarType.NULL leaves the field untouched by this method and the caller gets
    // the message "CalendarType cannot be null.".
    if (calendarType == null || calendarType == CalendarType.NULL)
    {
      throw new PhoenixException("CalendarType cannot be null.");
    }
    // Stores the type as its toString text, which getCalendarType later maps back through
    // CalendarType.getCalendarType.
    setStringField(BOCalendarDef.ID_CalendarType, calendarType.toString());
  }
  public void setDefaultFlag(YesNo defaultFlag)
    throws PhoenixException
  {
    setYesNo(BOCalendarDef.ID_DefaultFlag, defaultFlag);
  }
  public void setBaseCalendarId(ObjectId baseCalendarId)
    throws PhoenixException
  {
    setIdField(BOCalendarDef.ID_BaseCalendarId, baseCalendarId);
  }
  public void setCalendarName(String calendarName)
    throws PhoenixException
  {
    setStringField(BOCalendarDef.ID_CalendarName, calendarName);
  }
  /**
   * The four hours-per-period values are independent doubles; setting hours per day does not
   * recompute week, month or year.
   */
  public void setHoursPerDay(double hoursPerDay)
    throws PhoenixException
  {
    setDouble(BOCalendarDef.ID_HoursPerDay, hoursPerDay);
  }
  public void setHoursPerWeek(double hoursPerWeek)
    throws PhoenixException
  {
    setDouble(BOCalendarDef.ID_HoursPerWeek, hoursPerWeek);
  }
  public void setHoursPerMonth(double hoursPerMonth)
    throws PhoenixException
  {
    setDouble(BOCalendarDef.ID_HoursPerMonth, hoursPerMonth);
  }
  public void setHoursPerYear(double hoursPerYear)
    throws PhoenixException
  {
    setDouble(BOCalendarDef.ID_HoursPerYear, hoursPerYear);
  }
  public void setLastChangeDate(java.sql.Date lastChangeDate)
    throws PhoenixException
  {
    setDate(BOCalendarDef.ID_LastChangeDate, lastChangeDate);
  }
  /**
   * Calendar data and its deltas are set through separate fields, as are the base calendar's data
   * and deltas, so updating one leaves the other as it was.
   */
  public void setCalendarData(LongString calendarData)
    throws PhoenixException
  {
    setLongString(BOCalendarDef.ID_CalendarData, calendarData);
  }
  /**
   * The delta maps use the raw Map type, so key and value types are not checked at compile time.
   */
  public void setCalendarDeltas(Map calendarDeltas)
    throws PhoenixException
  {
    setMapField(BOCalendarDef.ID_CalendarDeltas, calendarDeltas);
  }
  public void setBaseCalendarData(LongString baseCalendarData)
    throws PhoenixException
  {
    setLongString(BOCalendarDef.ID_BaseCalendarData, baseCalendarData);
  }
  public void setBaseCalendarDeltas(Map baseCalendarDeltas)
    throws PhoenixException
  {
    setMapField(BOCalendarDef.ID_BaseCalendarDeltas, baseCalendarDeltas);
  }
  /**
   * Writes one element of the array-valued daily work time field at index; this class does no
   * range check on index.
   */
  public void setDailyWorkTime(int index, int dailyWorkTime)
    throws PhoenixException
  {
    setIntElement(BOCalendarDef.ID_DailyWorkTime, index, dailyWorkTime);
  }
  /**
   * Same per-index write for the daily work map field; the int stored at an index is read back
   * with getDailyWorkMap(index).
   */
  public void setDailyWorkMap(int index, int dailyWorkMap)
    throws PhoenixException
  {
    setIntElement(BOCalendarDef.ID_DailyWorkMap, index, dailyWorkMap);
  }
  public void setOutlookNonWorkTime(String outlookNonWorkTime)
    throws PhoenixException
  {
    setStringField(BOCalendarDef.ID_OutlookNonWorkTime, outlookNonWorkTime);
  }
  /**
   * Edited calendar delta is a third map field, kept apart from the calendar and base calendar
   * deltas.
   */
  public void setEditedCalendarDelta(Map editedCalendarDelta)
    throws PhoenixException
  {
    setMapField(BOCalendarDef.ID_EditedCalendarDelta, editedCalendarDelta);
  }
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(BOCalendarDef.ID_IsBaseline, isBaseline);
  }

  public ObjectId getCalendarId()
    throws PhoenixException
  {
    return getIdField(BOCalendarDef.ID_CalendarId);
  }
  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(BOCalendarDef.ID_ProjectId);
  }
  /**
   * Project name has no setter here, so this class reads but never writes it.
   */
  public String getProjectName()
    throws PhoenixException
  {
    return getString(BOCalendarDef.ID_ProjectName);
  }
  public int getResourceCount()
    throws PhoenixException
  {
    return getInt(BOCalendarDef.ID_ResourceCount);
  }
  public int getProjectCount()
    throws PhoenixException
  {
    return getInt(BOCalendarDef.ID_ProjectCount);
  }
  /**
   * Converts the stored text back with CalendarType.getCalendarType on every call.
   */
  public CalendarType getCalendarType()
    throws PhoenixException
  {
    String sType = getString(BOCalendarDef.ID_CalendarType);
    return CalendarType.getCalendarType(sType);
  }
  public YesNo getDefaultFlag()
    throws PhoenixException
  {
    return getYesNo(BOCalendarDef.ID_DefaultFlag);
  }
  public ObjectId getBaseCalendarId()
    throws PhoenixException
  {
    return getIdField(BOCalendarDef.ID_BaseCalendarId);
  }
  public String getCalendarName()
    throws PhoenixException
  {
    return getString(BOCalendarDef.ID_CalendarName);
  }
  public double getHoursPerDay()
    throws PhoenixException
  {
    return getDouble(BOCalendarDef.ID_HoursPerDay);
  }
  public double getHoursPerWeek()
    throws PhoenixException
  {
    return getDouble(BOCalendarDef.ID_HoursPerWeek);
  }
  public double getHoursPerMonth()
    throws PhoenixException
  {
    return getDouble(BOCalendarDef.ID_HoursPerMonth);
  }
  public double getHoursPerYear()
    throws PhoenixException
  {
    return getDouble(BOCalendarDef.ID_HoursPerYear);
  }
  public java.sql.Date getLastChangeDate()
    throws PhoenixException
  {
    return getDate(BOCalendarDef.ID_LastChangeDate);
  }
  public LongString getCalendarData()
    throws PhoenixException
  {
    return getLongString(BOCalendarDef.ID_CalendarData);
  }
  public Map getCalendarDeltas()
    throws PhoenixException
  {
    return getMapField(BOCalendarDef.ID_CalendarDeltas);
  }
  public LongString getBaseCalendarData()
    throws PhoenixException
  {
    return getLongString(BOCalendarDef.ID_BaseCalendarData);
  }
  public Map getBaseCalendarDeltas()
    throws PhoenixException
  {
    return getMapField(BOCalendarDef.ID_BaseCalendarDeltas);
  }
  /**
   * Reads one element of the daily work time array at index, matching setDailyWorkTime.
   */
  public int getDailyWorkTime(int index)
    throws PhoenixException
  {
    return getIntElement(BOCalendarDef.ID_DailyWorkTime, index);
  }
  public int getDailyWorkMap(int index)
    throws PhoenixException
  {
    return getIntElement(BOCalendarDef.ID_DailyWorkMap, index);
  }
  public String getOutlookNonWorkTime()
    throws PhoenixException
  {
    return getString(BOCalendarDef.ID_OutlookNonWorkTime);
  }
  /**
   * The continuous flag is read as a plain boolean via getBooleanField, unlike the YesNo flags,
   * and has no setter in this class.
   */
  public boolean getContinuousFlag()
    throws PhoenixException
  {
    return getBooleanField(BOCalendarDef.ID_ContinuousFlag);
  }
  public Map getEditedCalendarDelta()
    throws PhoenixException
  {
    return getMapField(BOCalendarDef.ID_EditedCalendarDelta);
  }
  /**
   * Creation and update dates and users are read-only through this class.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(BOCalendarDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(BOCalendarDef.ID_LastUpdateDate);
  }
  public String getCreateUser()
    throws PhoenixException
  {
    return getString(BOCalendarDef.ID_CreateUser);
  }
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(BOCalendarDef.ID_LastUpdateUser);
  }
  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(BOCalendarDef.ID_IsBaseline);
  }
}
