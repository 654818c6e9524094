/*
 * Adapts a client-side calendar object to the calendar facade. Its delta maps, daily work times
 * and daily work maps are read from the object's raw fields on first use and then cached in the
 * protected fields. The two setters write edits into the calendar's edited delta map, and
 * setDayWorkMap also writes a delta into the calendar delta map. Equality and hash code both rest
 * on a CRC32 over the base calendar id and the calendar data text, computed once and cached.
 */
package com.pelsavia.bo.calendar;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.infr.calendar.AbstractCalendarFacade;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Client side calendar facade.
 */
public class ClientSideCalendarFacade
  extends AbstractCalendarFacade
{
  /**
   * CRC32 values run from 0 to 2^32-1, so -1 can never be a computed value and safely marks the
   * cache as empty.
   */
  private static long unsetCrc = -1;
  private BOCalendar calendar = null;
  private long crc32 = unsetCrc;

  /**
   * A separate flag is needed because the base delta map may be null; a null check would re-read
   * the raw field on every call.
   */
  protected boolean baseDeltasLoaded = false;
  protected int[] dailyWorkTimes = null;
  protected Map<Integer, CalendarDelta> calendarDeltas = null;
  protected Map<Integer, CalendarDelta> baseCalendarDeltas = null;
  protected WorkTimeMap[] dailyWorkMaps = null;

  /**
   * Create a calendar interface proxy for a client-side calendar.
   *
   * @param boCal    A client-side calendar object.
   */
  ClientSideCalendarFacade(BOCalendar boCal)
  {
    calendar = boCal;
  }

  public long getCRC32()
  {
    if (crc32 == unsetCrc)
    {
      crc32 = computeCrc32();
    }

    return crc32;
  }

  @Override
  public Map<Integer, CalendarDelta> getCalendarDeltaMap() throws PhoenixException
  {
    if (calendarDeltas == null)
    {
      calendarDeltas = (Map) calendar.getRawValue(BOCalendarDef.FLD_CalendarDeltas);
    }

    return calendarDeltas;
  }

  @Override
  public Map<Integer, CalendarDelta> getBaseCalendarDeltaMap() throws PhoenixException
  {
    if (!baseDeltasLoaded)
    {
      baseCalendarDeltas = (Map) calendar.getRawValue(BOCalendarDef.FLD_BaseCalendarDeltas);
      baseDeltasLoaded = true;
    }

    return baseCalendarDeltas;
  }

  @Override
  public int getDailyWorkTime(int dayOfWeek) throws PhoenixException
  {
    if (dailyWorkTimes == null)
    {
      dailyWorkTimes = (int[])calendar.getRawValue(BOCalendarDef.FLD_DailyWorkTime);
    }

    // Any dayOfWeek outside the cached array's bounds throws ArrayIndexOutOfBoundsException.
    return dailyWorkTimes[dayOfWeek];
  }

  @Override
  public WorkTimeMap getDailyWorkMap(int dayOfWeek) throws PhoenixException
  {
    if (dailyWorkMaps == null)
    {
      dailyWorkMaps = (WorkTimeMap[])calendar.getRawValue(BOCalendarDef.FLD_DailyWorkMap);
    }

    return dailyWorkMaps[dayOfWeek];
  }

  @Override
  public boolean getContinuousFlag() throws PhoenixException
  {
    return "true".equalsIgnoreCase(calendar.getContinuousFlag());
  }

  @Override
  public void setDayWorkMap(Calendar cal, WorkTimeMap workTimeMap)
    throws PhoenixException
  {
    // Save the edit.
    Map<Date, WorkTimeMap> hashmap = getEditedCalendarDeltaMap();
    // Single-day edits are keyed by Date, while setDailyWorkMap puts Integer weekday keys into the
    // same map.
    hashmap.put(cal.getTime(), workTimeMap);
    // This is the edited delta map, the same one getEditedCalendarDeltaMap reads.
    calendar.setRawValue(BOCalendarDef.ID_EditedCalendarDelta, hashmap);

    // Also set the calendar delta.
    Map<Integer, CalendarDelta> hashTbl = getCalendarDeltaMap();
    // If the calendar has no delta map yet, a new one is stored on the calendar. The
    // calendarDeltas cache is still null, so the next getCalendarDeltaMap call reads that stored
    // map.
    if (hashTbl == null)
    {
      hashTbl = new HashMap<Integer, CalendarDelta>();
    }
    CalendarDelta delta = new CalendarDelta();
    delta.m_DayWorkMap = workTimeMap;
    // The map's work time is multiplied by 60,000; for example, 480 becomes 28,800,000.
    delta.m_DayWorkTime = workTimeMap.getWorkTime() * 60 * 1000;

    int iDayIndex = CalendarUtil.getDayIndex(cal);
    hashTbl.put(iDayIndex, delta);
    calendar.setRawValue(BOCalendarDef.ID_CalendarDeltas, hashTbl);
  }

  @Override
  public void setDailyWorkMap(int iDayOfWeek, WorkTimeMap workTimeMap)
    throws PhoenixException
  {
    // Loads the array the same way getDailyWorkMap does, so the cached array that readers see is
    // the one edited here.
    if (dailyWorkMaps == null)
    {
      dailyWorkMaps = (WorkTimeMap[])calendar.getRawValue(BOCalendarDef.FLD_DailyWorkMap);
    }

    // Set DailyWorkMap
    dailyWorkMaps[iDayOfWeek] = workTimeMap;

    // Save the edit
    Map<Integer, WorkTimeMap> m = getEditedCalendarDeltaMap();
    m.put(iDayOfWeek, workTimeMap);
    calendar.setRawValue(BOCalendarDef.ID_EditedCalendarDelta, m);
  }

  protected Map getEditedCalendarDeltaMap()
    throws PhoenixException
  {
    Map map = (Map) calendar.getRawValue(BOCalendarDef.FLD_EditedCalendarDelta);
    // The new map is stored on the calendar at once, so the caller's put and later reads share one
    // map.
    if (map == null)
    {
      // Allocate it to prepare for the edit
      map = new HashMap<Integer, WorkTimeMap>();
      calendar.setRawValue(BOCalendarDef.ID_EditedCalendarDelta, map);
    }
    return map;
  }

  @Override
  public boolean equals(Object other)
  {
    boolean result = false;

    if (other instanceof ClientSideCalendarFacade)
    {
      ClientSideCalendarFacade otherCalendar =
        (ClientSideCalendarFacade) other;

      // Two distinct calendars count as equal whenever their base id and calendar data give the
      // same CRC.
      result = (otherCalendar.getCRC32() == getCRC32());
    }

    return result;
  }

  @Override
  public int hashCode()
  {
    // The cast keeps only the low 32 bits, which is consistent with equals because equal CRCs give
    // equal hashes.
    return (int) getCRC32();
  }

  private long computeCrc32()
  {
    long lComputedCrc = 0;

    try
    {
      // BaseCalendarId
      Number baseCalId = (Number) calendar.getRawValue(BOCalendarDef.FLD_BaseCalendarId);
      // A missing base id or calendar data is hashed as an empty string.
      String szBaseCalId = (baseCalId != null) ? baseCalId.toString() : "";

      // CalendarData
      String szCalendarData = (String) calendar.getRawValue(BOCalendarDef.FLD_CalendarData);
      if (szCalendarData == null)
        szCalendarData = "";

      // Compute crc
      CRC32 crc32 = new CRC32();
      // getBytes uses the platform default charset, so the CRC of non-ASCII data can differ
      // between platforms.
      crc32.update(szBaseCalId.getBytes());
      crc32.update(szCalendarData.getBytes());
      lComputedCrc = crc32.getValue();
    }
    catch (Exception e)
    {
      LogMgrRegistry.getLogger2(ClientSideCalendarFacade.class)
        .error("Failure computing crc for calendar data", e);
    }

    return lComputedCrc;
  }
}
