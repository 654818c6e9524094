package com.pelsavia.bo.calendar;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.infr.calendar.AbstractCalendarFacade;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.WorkTimeMap;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Server side calendar facade.
 */
public class ServerSideCalendarFacade
  extends AbstractCalendarFacade
  implements CalendarFacade
{
  private BOCalendar boCalendar = null;

  /**
   * Create a calendar interface proxy for a server-side calendar.
   *
   * @param boCal    A server side calendar object.
   */
  ServerSideCalendarFacade(BOCalendar boCal)
  {
    boCalendar = boCal;
  }

  @Override
  public Map<Integer, CalendarDelta> getCalendarDeltaMap() throws PhoenixException
  {
    // Reads go straight to the BO object with no caching, unlike the client side.
    return boCalendar.getCalendarDeltas();
  }

  @Override
  public Map<Integer, CalendarDelta> getBaseCalendarDeltaMap() throws PhoenixException
  {
    return boCalendar.getBaseCalendarDeltas();
  }

  @Override
  public int getDailyWorkTime(int dayOfWeek) throws PhoenixException
  {
    return boCalendar.getDailyWorkTime(dayOfWeek);
  }

  @Override
  public WorkTimeMap getDailyWorkMap(int dayOfWeek) throws PhoenixException
  {
    // Looked up by field name on every call. dayOfWeek must be a valid index into the array.
    WorkTimeMap[] dailyWorkMaps = (WorkTimeMap[])boCalendar.getValue("DailyWorkMap");
    return dailyWorkMaps[dayOfWeek];
  }

  @Override
  public boolean getContinuousFlag() throws PhoenixException
  {
    return boCalendar.getContinuousFlag();
  }

  /**
   * Get the actual BOCalendar, so that the local server calendar can be reached
   * without going through the calendar-method wrappers.
   */
  public BOCalendar getBOCalendar()
  {
    return boCalendar;
  }

  @Override
  public void setDayWorkMap(Calendar cal, WorkTimeMap workTimeMap)
    throws PhoenixException
  {
    // Save the edit.
    Map m = getEditedCalendarDeltaMap();
    // Only the edited delta map is updated. The calendar delta map is not touched,
    // unlike the client-side version.
    m.put(cal.getTime(), workTimeMap);
    boCalendar.setValue(BOCalendarDef.ID_EditedCalendarDelta, m);
  }

  @Override
  public void setDailyWorkMap(int iDayOfWeek, WorkTimeMap workTimeMap)
    throws PhoenixException
  {
    // Save the edit
    Map m = getEditedCalendarDeltaMap();
    m.put(iDayOfWeek, workTimeMap);
    boCalendar.setValue(BOCalendarDef.ID_EditedCalendarDelta, m);
  }

  protected Map getEditedCalendarDeltaMap()
    throws PhoenixException
  {
    // The edited delta map is created and stored on first use so later puts have a map to go
    // into.
    Map m = (Map) boCalendar.getValue(BOCalendarDef.ID_EditedCalendarDelta);
    if (m == null)
    {
      // Prepare the edit
      m = new HashMap();
      boCalendar.setValue(BOCalendarDef.ID_EditedCalendarDelta, m);
    }
    return m;
  }
}
