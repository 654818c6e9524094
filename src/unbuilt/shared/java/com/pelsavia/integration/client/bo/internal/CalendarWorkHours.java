package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.BSWorkTimeMap;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base business object that provides work hour oriented
 * calendar methods.
 */
public class CalendarWorkHours extends BusinessObject 
{
  protected CalendarWorkHours(
    Session           session,
    BusinessObjectDef bo_def)
  {
    super(session, bo_def);
  }

  protected CalendarWorkHours(
    Session           session,
    BusinessObjectDef bo_def,
    ObjectId          object_id)
    throws BusinessObjectException
  {
    super(session, bo_def, object_id);
  }

  protected CalendarWorkHours(
    Session                        session, 
    BusinessObjectDef              bo_def, 
    PrmRowSet                      rowSet,
    int                            row)
    throws BusinessObjectException
  {
    super(session, bo_def, rowSet, row);
  }
  
  /**
   * Get the work hours for the specified date.
   * 
   * @param date the date to get the work hours for
   * @return the work hours for the specified date
   * @exception BusinessObjectException
   */
  protected double getTotalWorkHours(
    Date date)
    throws BusinessObjectException
  {
    // Null is rejected up front because the date is converted to a day index and used as a map
    // key.
    if (date == null)
      throw(new IllegalArgumentException("Date parameter may not be null."));

    // get the delta Call
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // The same day index keys both the exception map and the holiday map, so one lookup value
    // serves both tiers.
    int dayIndex = CalendarUtil.getDayIndex(calendar);

    CalendarDelta delta = null;

    // if there is an exception, get the delta call
    Map exceptions = getExceptionDeltas();
    // Exceptions are checked before holidays, so an exception on a holiday date wins; the weekly
    // standard applies only when neither map has the day.
    if (exceptions != null)
      delta = (CalendarDelta)exceptions.get(dayIndex);
    
    if (delta != null)
    {
      // Stored work time is in milliseconds; for example 28,800,000 / 1000 / 60 / 60 = 8.0 hours.
      return (delta.m_DayWorkTime / 1000.0 / 60.0 / 60.0);
    }
    else
    {
      // if there is a holiday, get the delta call
      Map holidays = getHolidayDeltas();
      if (holidays != null)
        delta = (CalendarDelta)holidays.get(dayIndex);
      
      if (delta != null)
      {
        return (delta.m_DayWorkTime / 1000.0 / 60.0 / 60.0);
      }
      else
      {
        // return the standard work hours
        try
        {
          int[] day_times = getStandardTotalWorkTimes();
          // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 gives array slots 0 to
          // 6.
          return (day_times[calendar.get(Calendar.DAY_OF_WEEK) - 1] / 1000.0 / 60.0 / 60.0);
        }
        catch (FieldNotLoadedException e)
        {
          // Rethrown with a message naming this lookup, so the caller learns the standard weekly
          // totals were missing.
          throw(new FieldNotLoadedException("The total work hours are not set."));
        }
      }
    }
  }

  /**
   * Get the detailed work hours for the specified date.
   * 
   * @param date the date to get the work hours for
   * @return the work hours for the specified date
   * @exception BusinessObjectException
   */
  protected DetailedWorkHours getDetailedWorkHours(
    Date date)
    throws BusinessObjectException
  {
    if (date == null)
      throw(new IllegalArgumentException("Date parameter may not be null."));

    // get the delta call
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    int dayIndex = CalendarUtil.getDayIndex(calendar);

    CalendarDelta delta = null;

    // if there is an exception, get the delta call
    Map exceptions = getExceptionDeltas();
    if (exceptions != null)
      delta = (CalendarDelta)exceptions.get(dayIndex);
    
    // Same precedence as the total-hours lookup: exception, then holiday, then the weekly standard
    // map.
    if (delta != null)
    {
      return (toDetailedWorkHours(delta.m_DayWorkMap));
    }
    else
    {
      // if there is a holiday, get the delta call
      Map holidays = getHolidayDeltas();
      if (holidays != null)
        delta = (CalendarDelta)holidays.get(dayIndex);

      if (delta != null)
      {
        return (toDetailedWorkHours(delta.m_DayWorkMap));
      }
      else
      {
        // return the standard detailed work hours
        try
        {
          WorkTimeMap[] day_maps = getStandardDetailedWorkMaps();
          // Slot 0 is Sunday, matching Calendar.DAY_OF_WEEK - 1.
          return (toDetailedWorkHours(day_maps[calendar.get(Calendar.DAY_OF_WEEK) - 1]));
        }
        catch (FieldNotLoadedException e)
        {
          throw(new FieldNotLoadedException("The detailed work hours are not set."));
        }
      }
    }
  }

  /**
   * Get the work hours for the specified day of the week.
   * 
   * @param day_of_week   the day of week to get the work
   *                      hours for
   * @return the work hours for the specified day of week
   * @exception BusinessObjectException
   */
  protected double getStandardTotalWorkHours(
    int day_of_week)
    throws BusinessObjectException
  {
    int[] day_times = getStandardTotalWorkTimes();
    // day_of_week must be a Calendar constant from 1 to 7; for example Calendar.MONDAY (2) reads
    // slot 1.
    return (day_times[day_of_week - 1] / 1000.0 / 60.0 / 60.0);
  }

  /**
   * Get the work hours for the specified day of the week.
   * 
   * @param day_of_week   the day of week to get the work
   *                      hours for
   * @return the work hours for the specified day of week
   * @exception BusinessObjectException
   */
  protected DetailedWorkHours getStandardDetailedWorkHours(
    int day_of_week)
    throws BusinessObjectException  
  {
    // check the day of week range
    checkDayOfWeek(day_of_week);
    
    WorkTimeMap[] day_maps = getStandardDetailedWorkMaps();
    // The range check above keeps this index within 0 to 6.
    return (toDetailedWorkHours(day_maps[day_of_week - 1]));
  }

  /**
   * Set the work hours for a specific date as an exception.
   * 
   * @param date  the date to set the work hours for.
   * @param hours the work hours to set
   * @exception BusinessObjectException
   */
  protected void setDetailedWorkHours(
    Date              date,
    DetailedWorkHours hours)
    throws BusinessObjectException
  {
    if (date == null)
      throw(new IllegalArgumentException("Date parameter may not be null."));

    if (hours == null)
      throw(new IllegalArgumentException("Detailed work hours parameter may not be null."));

    // init the half hour day map
    WorkTimeMap day_map = toWorkTimeMap(hours);

    // set the override map first
    Map override_deltas = getOverrideWorkMaps();
    // Override entries for specific dates are keyed by the Date itself.
    override_deltas.put((Object)date, day_map);

    // Field 15 is written before the exceptions so the override map is stored even if the
    // exception step fails.
    setMap(15, override_deltas);

    // attempt to set the existing exceptions first
    Map exceptions = null;

    // Any failure reading existing exceptions is treated as having none, and a fresh map is used.
    try
    {
      exceptions = getExceptionDeltas();
    }
    catch (BusinessObjectException e)
    {
      // no existing exceptions
      exceptions = null;
    }

    // if there are no exceptions, make a new map
    if (exceptions == null)
      exceptions = new HashMap();

    // create a calendar delta
    CalendarDelta delta = new CalendarDelta();
    delta.m_DayWorkMap = day_map;

    // set the day work time
    delta.m_DayWorkTime = (int)(hours.getTotalWorkHours() * 60.0 * 60.0 * 1000.0);

    // set the delta in the map and set the map
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Any earlier exception for the same day is replaced, so each day holds at most one delta.
    exceptions.put((Object)CalendarUtil.getDayIndex(calendar), (Object)delta);

    setMap(8, exceptions);

    setMap(8, exceptions);
  }

  /**
   * Set the work hours for the specified day of the week.
   * 
   * @param day_of_week the day of week to get the work
   *                    hours for
   * @param hours       the work hours for the specified day of
   *                    week
   * @exception BusinessObjectException
   */
  protected void setStandardDetailedWorkHours(
    int               day_of_week,
    DetailedWorkHours hours)
    throws BusinessObjectException
  {
    if (hours == null)
      throw(new IllegalArgumentException("Detailed work hours parameter may not be null."));

    // check the day of week range
    checkDayOfWeek(day_of_week);

    // update the standard hours
    getDailyWorkMaps()[day_of_week - 1] = toWorkTimeMap(hours);   
    
    WorkTimeMap day_map = toWorkTimeMap(hours);

    // set the override map first
    Map override_deltas = getOverrideWorkMaps();
    // Weekly override entries use the Integer slot 0 to 6 as the key, while dated overrides use a
    // Date, so this map holds both key types.
    override_deltas.put((Object)(day_of_week - 1), day_map);

    setMap(15, override_deltas);
  }

  /**
   * Get the list of all the holiday and exception dates in the calendar.
   * @return list of holiday and exception days, sorted, Date
   * @exception BusinessObjectException
   */
  protected java.util.List<Date> getHolidayExceptionDates()
    throws BusinessObjectException
  {
    // Holds day-index keys; each is turned into a Date below.
    List all_exceptions = new ArrayList();
    List ex_dates = new ArrayList();

    // get the holidays
    Map  holiday_deltas = getHolidayDeltas();
    if (holiday_deltas != null)
      all_exceptions.addAll(holiday_deltas.keySet());

    // add in exceptions that are not regular holidays
    Map exception_deltas = getExceptionDeltas();
    if (exception_deltas != null)
    {
      // Removing and then re-adding the exception keys means a day that is both a holiday and an
      // exception is listed once.
      all_exceptions.removeAll(exception_deltas.keySet());
      all_exceptions.addAll(exception_deltas.keySet());
    }
    
    // convert to a date list
    for (int index = 0; index < all_exceptions.size(); index++)
    {
      // Keys are expected to be Integer day indexes; any other key type fails this cast.
      Calendar exception = CalendarUtil.getCalendarbyDayIndex(((Integer)all_exceptions.get(index)).intValue());
      ex_dates.add(exception.getTime());
    }
    
    // sort the list
    Collections.sort(ex_dates);
    
    return (ex_dates);
  }

  private static final String DAY_OF_WEEK_MESSAGE = "The day of week is out of bounds.";

  /**
   * Returns null on any failure, including an unloaded field, so callers treat null as "no
   * exceptions".
   */
  private Map getExceptionDeltas()
    throws BusinessObjectException
  {
    Map delta = null;

    try
    {
      delta = (Map)getMap(8);
    }
    catch (Exception e)
    {
      return (null);
    }

    return (delta);
  }

  private int[] getStandardTotalWorkTimes()
    throws BusinessObjectException
  {
    try
    {
      // Field 11 holds seven per-weekday totals in milliseconds, Sunday first.
      return (int[])getObjectValue(11);
    }
    catch (FieldNotLoadedException e)
    {
      throw(new FieldNotLoadedException("The standard total work hours are not set."));
    }
  }    
  
  private WorkTimeMap[] getStandardDetailedWorkMaps()
    throws BusinessObjectException
  {
    WorkTimeMap[] resultMaps = null;

    try
    {
      resultMaps = (WorkTimeMap[])getObjectValue(12);
    }
    catch (FieldNotLoadedException e)
    {
      throw(new FieldNotLoadedException("The standard detailed work hours are not set."));
    }
    
    return resultMaps;
  }    
  
  private WorkTimeMap[] dailyWorkMaps  = null;
  
  /**
   * Lazily caches the weekly maps, building defaults when the stored maps cannot be read.
   */
  private WorkTimeMap[] getDailyWorkMaps() throws BusinessObjectException
  {
    if (dailyWorkMaps == null)
    {
      try
      {
        dailyWorkMaps = getStandardDetailedWorkMaps();
      } 
      catch (Exception f)
      {
        // standard maps not loaded, defaults are built below
      }
      
      // Reached when loading threw or the stored value was null.
      if (dailyWorkMaps == null)
      {
        // weekends get empty maps, weekdays the default work map
        dailyWorkMaps = new WorkTimeMap[7];
        for (int index = 0; index < dailyWorkMaps.length; index++) {
          // Slot 0 (Sunday) and slot 6 (Saturday) get empty maps; the other five days get the
          // default work map.
          if ((index + 1 == 7) || (index + 1 == 1)) {
            dailyWorkMaps[index] = new BSWorkTimeMap();
          } else {
            dailyWorkMaps[index] = CalendarUtil.getDefaultWorkMap();
          }
          // Each default day is also recorded in the override map, so the defaults are written
          // back like user edits.
          setStandardDetailedWorkHours(index + 1, toDetailedWorkHours(dailyWorkMaps[index]));
        }
        
        try {
            // Adds the column to the row set and stores the array; failures here are ignored, and
            // the cached array is still returned.
            rowSet.appendField("DailyWorkMap", BOCalendarDef.BOCALENDAR_DEF.getFieldDef()[12].getSQLType());
           rowSet.updateObject(rowSet.getColumnIndex("DailyWorkMap"), dailyWorkMaps);
        }
        catch (Exception e) {
          // ignored
        }
          
      }
    }
    return dailyWorkMaps;
  }
  
  private Map getHolidayDeltas()
    throws BusinessObjectException
  {
    Map delta = null;

    try
    {
      delta = (Map)getMap(10);
    }
    catch (Exception e)
    {
      return (null);
    }

    return (delta);
  }

  private Map getOverrideWorkMaps()
    throws BusinessObjectException
  {
    Map delta = null;

    try
    {
      // Field 15 holds per-date and per-weekday override maps.
      delta = (Map)getMap(15);
    }
    catch (BusinessObjectException e)
    {
      // do nothing
    }

    // An empty map is stored right away, so later puts land in the map the object holds.
    if (delta == null)
    {
      delta = new HashMap();
      setMap(15, delta);
    }

    return (delta);
  }

  private static DetailedWorkHours toDetailedWorkHours(WorkTimeMap map)
  {
    if (map == null)
      throw(new IllegalArgumentException("Work time map parameter may not be null."));

    // Wraps the map's time bitmap without changing it.
    DetailedWorkHours result = new DetailedWorkHours(map.getTimeMap());
    return (result);
  }

  private static WorkTimeMap toWorkTimeMap(DetailedWorkHours hours)
  {
    if (hours == null)
      throw(new IllegalArgumentException("Half hour day map parameter may not be null."));

    BSWorkTimeMap result = new BSWorkTimeMap();
    // The stored bitmap is a long taken from the hours object.
    result.setTimeMap(hours.getTimeBitmapAsLong());
    
    return (result);
  }

  private static void checkDayOfWeek(
    int day_of_week)
    throws BusinessObjectException
  {
    // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so valid input is 1 to 7 inclusive.
    if ((day_of_week < Calendar.SUNDAY) ||
        (day_of_week > Calendar.SATURDAY))
      throw(new BusinessObjectException(DAY_OF_WEEK_MESSAGE));
  }
}
