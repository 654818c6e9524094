package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.CalendarType;

import java.util.Map;

/**
 * Typed accessors over the BOCalendar definition; indices must match the definition's slot order.
 */
public class BOCalendar extends BusinessObject
{
  public BOCalendar()
    throws PhoenixException
  {
    // A null id builds a new object; the one-argument constructor binds to an existing id.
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
    setIdField(0, calendarId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(1, projectId);
  }
  /**
   * Slot 2, the project name, has a getter only, so the setters jump from 1 to 3.
   */
  public void setResourceCount(int resourceCount)
    throws PhoenixException
  {
    setInt(3, resourceCount);
  }
  public void setProjectCount(int projectCount)
    throws PhoenixException
  {
    setInt(4, projectCount);
  }
  /**
   * Both a Java null and the CalendarType.NULL constant are rejected before anything is stored, so
   * slot 5 is never written with an empty type through this method.
   */
  public void setCalendarType(CalendarType calendarType)
    throws PhoenixException
  {
    if (calendarType == null || calendarType == CalendarType.NULL)
    {
      throw new PhoenixException("CalendarType cannot be null.");
    }
    // Stored as the enum's toString form, which getCalendarType parses back.
    setStringField(5, calendarType.toString());
  }
  public void setDefaultFlag(YesNo defaultFlag)
    throws PhoenixException
  {
    setYesNo(6, defaultFlag);
  }
  public void setBaseCalendarId(ObjectId baseCalendarId)
    throws PhoenixException
  {
    setIdField(7, baseCalendarId);
  }
  public void setCalendarName(String calendarName)
    throws PhoenixException
  {
    setStringField(8, calendarName);
  }
  public void setHoursPerDay(double hoursPerDay)
    throws PhoenixException
  {
    setDouble(9, hoursPerDay);
  }
  public void setHoursPerWeek(double hoursPerWeek)
    throws PhoenixException
  {
    setDouble(10, hoursPerWeek);
  }
  public void setHoursPerMonth(double hoursPerMonth)
    throws PhoenixException
  {
    setDouble(11, hoursPerMonth);
  }
  public void setHoursPerYear(double hoursPerYear)
    throws PhoenixException
  {
    setDouble(12, hoursPerYear);
  }
  public void setLastChangeDate(java.sql.Date lastChangeDate)
    throws PhoenixException
  {
    setDate(13, lastChangeDate);
  }
  public void setCalendarData(LongString calendarData)
    throws PhoenixException
  {
    setLongString(14, calendarData);
  }
  /**
   * The calendar data and its deltas live in separate slots, 14 and 15, and the base calendar
   * keeps its own pair in 16 and 17.
   */
  public void setCalendarDeltas(Map calendarDeltas)
    throws PhoenixException
  {
    setMapField(15, calendarDeltas);
  }
  public void setBaseCalendarData(LongString baseCalendarData)
    throws PhoenixException
  {
    setLongString(16, baseCalendarData);
  }
  public void setBaseCalendarDeltas(Map baseCalendarDeltas)
    throws PhoenixException
  {
    setMapField(17, baseCalendarDeltas);
  }
  /**
   * Slots 18 and 19 are arrays; index picks the element, and its valid range is whatever the
   * definition gives that array.
   */
  public void setDailyWorkTime(int index, int dailyWorkTime)
    throws PhoenixException
  {
    setIntElement(18, index, dailyWorkTime);
  }
  public void setDailyWorkMap(int index, int dailyWorkMap)
    throws PhoenixException
  {
    setIntElement(19, index, dailyWorkMap);
  }
  public void setOutlookNonWorkTime(String outlookNonWorkTime)
    throws PhoenixException
  {
    setStringField(20, outlookNonWorkTime);
  }
  /**
   * Slot 21, the continuous flag, has no setter, so the indices jump from 20 to 22.
   */
  public void setEditedCalendarDelta(Map editedCalendarDelta)
    throws PhoenixException
  {
    setMapField(22, editedCalendarDelta);
  }
  /**
   * Slots 23 to 26 before the baseline flag are the audit fields, exposed only as getters.
   */
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(27, isBaseline);
  }

  public ObjectId getCalendarId()
    throws PhoenixException
  {
    return getIdField(0);
  }
  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(1);
  }
  public String getProjectName()
    throws PhoenixException
  {
    return getString(2);
  }
  public int getResourceCount()
    throws PhoenixException
  {
    return getInt(3);
  }
  public int getProjectCount()
    throws PhoenixException
  {
    return getInt(4);
  }
  public CalendarType getCalendarType()
    throws PhoenixException
  {
    String sType = getString(5);
    return CalendarType.getCalendarType(sType);
  }
  public YesNo getDefaultFlag()
    throws PhoenixException
  {
    return getYesNo(6);
  }
  public ObjectId getBaseCalendarId()
    throws PhoenixException
  {
    return getIdField(7);
  }
  public String getCalendarName()
    throws PhoenixException
  {
    return getString(8);
  }
  public double getHoursPerDay()
    throws PhoenixException
  {
    return getDouble(9);
  }
  public double getHoursPerWeek()
    throws PhoenixException
  {
    return getDouble(10);
  }
  public double getHoursPerMonth()
    throws PhoenixException
  {
    return getDouble(11);
  }
  public double getHoursPerYear()
    throws PhoenixException
  {
    return getDouble(12);
  }
  public java.sql.Date getLastChangeDate()
    throws PhoenixException
  {
    return getDate(13);
  }
  public LongString getCalendarData()
    throws PhoenixException
  {
    return getLongString(14);
  }
  public Map getCalendarDeltas()
    throws PhoenixException
  {
    return getMapField(15);
  }
  public LongString getBaseCalendarData()
    throws PhoenixException
  {
    return getLongString(16);
  }
  public Map getBaseCalendarDeltas()
    throws PhoenixException
  {
    return getMapField(17);
  }
  public int getDailyWorkTime(int index)
    throws PhoenixException
  {
    return getIntElement(18, index);
  }
  public int getDailyWorkMap(int index)
    throws PhoenixException
  {
    return getIntElement(19, index);
  }
  public String getOutlookNonWorkTime()
    throws PhoenixException
  {
    return getString(20);
  }
  /**
   * Read as a primitive boolean rather than YesNo, unlike the other flags in this class.
   */
  public boolean getContinuousFlag()
    throws PhoenixException
  {
    return getBooleanField(21);
  }
  public Map getEditedCalendarDelta()
    throws PhoenixException
  {
    return getMapField(22);
  }
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(23);
  }
  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(24);
  }
  public String getCreateUser()
    throws PhoenixException
  {
    return getString(25);
  }
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(26);
  }
  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(27);
  }
}
