/*
 * Answers and edits per-day working time for a calendar business object, either as hours (a
 * double) or as a DetailedWorkHours value. A lookup for a date checks the exception deltas (field
 * 11) first, then the holiday deltas (field 13), then the standard weekly arrays (fields 14 and
 * 15). Both delta maps are keyed by the day index that CalendarUtil derives from the date. Setters
 * convert DetailedWorkHours to a BSWorkTimeMap and write it into the override map in field 18, and
 * also into either the exception deltas or the cached weekly array. Standard per-weekday data is
 * indexed by Calendar.DAY_OF_WEEK minus one, so Sunday is slot 0 and Saturday is slot 6.
 */
package com.pelsavia.integration.client.bo.extended;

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

public class CalendarWorkHours extends BusinessObject
{
  private static final String DAY_OF_WEEK_OUT_OF_BOUNDS_MESSAGE = "The day of week is out of bounds.";
  
  // work maps containing all the daily work information, cached
  private WorkTimeMap[] dailyWorkMaps = null;
  
  protected CalendarWorkHours(Session session, BusinessObjectDef definition)
  {
    super(session, definition);
  }
  
  protected CalendarWorkHours(Session session, BusinessObjectDef definition,
    ObjectId id)
    throws BusinessObjectException
  {
    super(session, definition, id);
  }
  
  protected CalendarWorkHours(Session session, BusinessObjectDef definition,
    PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, definition, rowSet, rowIndex);
  }
  
  /**
   * Stored times are milliseconds, so each branch divides by 3,600,000; for example, 28,800,000 ms
   * gives 8.0 hours. Throws IllegalArgumentException for a null date, and FieldNotLoadedException
   * when no delta matches the day and the standard totals are not loaded.
   */
  protected double getTotalWorkHours(Date date)
    throws BusinessObjectException
  {
    if (date == null)
    {
      throw new IllegalArgumentException("Date parameter may not be null.");
    }
    
    // copy date. this ensures the caller's date won't be changed.
    Calendar calDate = Calendar.getInstance();
    calDate.setTime(date);
    
    // The same day index keys both delta maps, so it is computed once here; the int is autoboxed
    // to Integer for each get.
    int dayIndex = CalendarUtil.getDayIndex(calDate);
    
    // the work day is found in these places, in the following order:
    //
    // 1. exceptions list
    // 2. holidays list
    // 3. standard total work hours
      
    CalendarDelta delta = null;
      
    Map exceptionDeltas = getExceptionDeltas();
    if (exceptionDeltas != null)
    {
      delta = (CalendarDelta)exceptionDeltas.get(dayIndex);
    }
    if (delta != null)
    {
      return delta.m_DayWorkTime / 1000.0 / 60.0 / 60.0;
    }
      
    // Reached only when no exception delta exists for the day, so an exception always takes
    // priority over a holiday on the same date.
    Map holidayDeltas = getHolidayDeltas();
    if (holidayDeltas != null)
    {
      delta = (CalendarDelta)holidayDeltas.get(dayIndex);
    }
    if (delta != null)
    {
      return delta.m_DayWorkTime / 1000.0 / 60.0 / 60.0;
    }
    else
    {
      try
      {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the array
        // slot; for example, a Wednesday (4) reads slot 3.
        return getStandardTotalWorkTimes()[calDate
          .get(Calendar.DAY_OF_WEEK) - 1] / 1000.0 / 60.0 / 60.0;
      }
      catch (FieldNotLoadedException e)
      {
        // Replaces the message from getStandardTotalWorkTimes with one phrased for this date-based
        // query.
        throw new FieldNotLoadedException("The total work hours are not set.");
      }
    }
  }
  
  /**
   * Uses the same lookup order as getTotalWorkHours but returns the chosen WorkTimeMap converted
   * to DetailedWorkHours; toDetailedWorkHours throws IllegalArgumentException if that map is null.
   */
  protected DetailedWorkHours getDetailedWorkHours(Date date)
    throws BusinessObjectException
  {
    if (date == null)
    {
      throw new IllegalArgumentException("Date parameter may not be null.");
    }

    // copy date. this ensures the caller's date won't be changed.
    Calendar calDate = Calendar.getInstance();
    calDate.setTime(date);
    
    int dayIndex = CalendarUtil.getDayIndex(calDate);
    
    // the work day is found in these places, in the following order:
    //
    // 1. exceptions list
    // 2. holidays list
    // 3. standard detailed work hours
      
    CalendarDelta delta = null;
      
    Map exceptionDeltas = getExceptionDeltas();
    if (exceptionDeltas != null)
    {
      delta = (CalendarDelta)exceptionDeltas.get(dayIndex);
    }
    if (delta != null)
    {
      return toDetailedWorkHours(delta.m_DayWorkMap);
    }
      
    Map holidayDeltas = getHolidayDeltas();
    if (holidayDeltas != null)
    {
      delta = (CalendarDelta)holidayDeltas.get(dayIndex);
    }
    if (delta != null)
    {
      return toDetailedWorkHours(delta.m_DayWorkMap);
    }
    else
    {
      try
      {
      return toDetailedWorkHours(getStandardDetailedWorkMaps()[calDate
        .get(Calendar.DAY_OF_WEEK) - 1]);
      }
      catch (FieldNotLoadedException e)
      {
        throw new FieldNotLoadedException("The detailed work hours are not set.");
      }
    }
  }

  protected double getStandardTotalWorkHours(int dayOfWeek)
    throws BusinessObjectException
  {
    // dayOfWeek is used directly as Calendar.SUNDAY..SATURDAY; for example, 1 reads slot 0, and
    // the milliseconds are converted to hours.
    return getStandardTotalWorkTimes()[dayOfWeek - 1] / 1000.0 / 60.0 
      / 60.0;
  }
  
  protected DetailedWorkHours getStandardDetailedWorkHours(int dayOfWeek)
    throws BusinessObjectException
  {
    // Rejects values outside 1 (Sunday) to 7 (Saturday) before the array is indexed.
    checkDayOfWeek(dayOfWeek);
    
    return toDetailedWorkHours(getStandardDetailedWorkMaps()[dayOfWeek - 1]);
  }
  
  /**
   * Overrides the working time of a single date. The map is stored in field 18 under the Date key,
   * and in the exception deltas under the day index, so later date queries return it ahead of
   * holidays and the standard week.
   */
  protected void setDetailedWorkHours(Date date, DetailedWorkHours dwh)
    throws BusinessObjectException
  {
    if (date == null)
    {
      throw new IllegalArgumentException("Date parameter may not be null.");
    }

    if (dwh == null)
    {
      throw new IllegalArgumentException("Detailed work hours parameter " 
        + "may not be null.");
    }
    
    // convert caller's detailed work hours to a WorkTimeMap
    WorkTimeMap wtm = toWorkTimeMap(dwh);

    Map deltas = null;
    Map overrideDeltas = null;

    // set DayWorkMapOverrides Map
    {
      // getDayWorkMapOverrides creates and stores an empty map when none is loaded, so this put
      // never runs against null.
      overrideDeltas = getDayWorkMapOverrides();
      overrideDeltas.put(date, wtm);
      setMap(18, overrideDeltas);
    }
    
    try
    {
      // getExceptionDeltas returns null on any load failure; that case, like an absent map, is
      // handled below by starting a new map.
      deltas = getExceptionDeltas();
    }
    catch (BusinessObjectException e)
    {
      // Couldn't load the map (not cached?).
    }
    if (deltas == null)
    {
      deltas = new HashMap();
    }
    
    CalendarDelta delta = new CalendarDelta();
    delta.m_DayWorkMap = wtm;
    // Hours become milliseconds and are truncated to int; for example, 7.5 h gives 27,000,000 ms.
    // The delta carries both forms so total and detailed queries agree.
    delta.m_DayWorkTime = (int)(dwh.getTotalWorkHours() * 60 * 60 * 1000);
    
    Calendar calDate = Calendar.getInstance();
    calDate.setTime(date);
    int dayIndex = CalendarUtil.getDayIndex(calDate);
    // Keyed by day index, so setting the same date twice replaces the earlier delta.
    deltas.put(dayIndex, delta);
    setMap(11, deltas);
    setMap(11, deltas);
  }
  
  /**
   * Changes one weekday of the standard week. The cached dailyWorkMaps slot and the override map
   * each receive their own converted map; the override key is the zero-based weekday, so Monday
   * (2) is stored under 1.
   */
  protected void setStandardDetailedWorkHours(int dayOfWeek,                                              
                                              DetailedWorkHours dwh)
    throws BusinessObjectException
  {
    if (dwh == null)
    {
      throw new IllegalArgumentException("Detailed work hours parameter " 
        + "may not be null.");
    }

    checkDayOfWeek(dayOfWeek);
     
    // set cached field
    getDailyWorkMaps()[dayOfWeek - 1] = toWorkTimeMap(dwh);

    // set overrides field
    WorkTimeMap wtm = toWorkTimeMap(dwh);
    Map overrideDeltas = getDayWorkMapOverrides();
    overrideDeltas.put(dayOfWeek - 1, wtm);
    setMap(18, overrideDeltas);
  }
  
  /**
   * Collects every day that has a holiday or an exception delta, as Dates. A day present in both
   * maps is removed and re-added once; for example, holidays {100, 105} and exceptions {105, 110}
   * give the three indexes 100, 105 and 110. If both maps are absent, the result is an empty list.
   */
  protected List<Date> getHolidayExceptionDates()
    throws BusinessObjectException
  {
    // get list of ints that represent all days that are in holiday/exception
    // list.
    List dayIndexes = new ArrayList();
    List exceptions = new ArrayList();
    
    Map holidayDeltas = getHolidayDeltas();
    if (holidayDeltas != null)
    {
      dayIndexes.addAll(holidayDeltas.keySet());
    }

    Map exceptionDeltas = getExceptionDeltas();
    if (exceptionDeltas != null)
    {
      dayIndexes.removeAll(exceptionDeltas.keySet());
      dayIndexes.addAll(exceptionDeltas.keySet());
    }
    
    for (int i = 0; i < dayIndexes.size(); i++)
    {
      exceptions.add(CalendarUtil.getCalendarbyDayIndex(
        ((Integer)dayIndexes.get(i)).intValue()).getTime());
    }
    
    // Map key order is unspecified, so sorting makes the output chronological.
    Collections.sort(exceptions);
      
    return exceptions;
  }
  
  //
  // Private methods
  //
  
  private Map getExceptionDeltas()
    throws BusinessObjectException
  {
    // Any exception from getMap leaves null, which every caller treats as having no exception
    // days.
    Map map = null;
    try 
    {
      map = (Map)getMap(11);
    }
    catch (Exception e)
    {
      // Field is not loaded.
    } 
      
    return map;
  }

  private int[] getStandardTotalWorkTimes()
    throws BusinessObjectException
  {
      // A FieldNotLoadedException is rethrown with a clearer message, while a loaded null value is
      // returned as null.
      int[] map = null;
      try {
         Object o = getField(14);
         map = (int[])o;
      }catch (FieldNotLoadedException e) {
         throw new FieldNotLoadedException("The standard total work hours are not set.");
      }
      return map;
  }
  
  private WorkTimeMap[] getStandardDetailedWorkMaps() 
    throws BusinessObjectException
  {
      // Holds seven WorkTimeMaps indexed by weekday slot; a field that is not loaded is reported
      // with its own message.
      WorkTimeMap[] maps = null;
      try {
          maps = (WorkTimeMap[])getField(15);
      }
      catch (FieldNotLoadedException e) { 
          throw new FieldNotLoadedException("The standard detailed work hours are not set.");
      }
    return maps;
  }
  
  private WorkTimeMap[] getDailyWorkMaps()
    throws BusinessObjectException
  {
    // Builds the cache only once, taking field 15 if it loads and otherwise a default week.
    if (dailyWorkMaps == null)
    {
      // get the WorkTimeMaps from BusinessObject. this may throw a
      // FieldNotLoadedException.
      
      try
      {
        dailyWorkMaps = getStandardDetailedWorkMaps();
      }
      catch (Exception e) {}
      if (dailyWorkMaps == null) {
          
         // if daily work maps (property "DailyWorkMap") don't exist
         // on the row, create it, and set to default values
         dailyWorkMaps = new WorkTimeMap[7];
            
         for (int i = 0; i < dailyWorkMaps.length; i++) {
            if((i+1)==7 || (i+1)==1) {
               dailyWorkMaps[i] = new BSWorkTimeMap();
            }else {
               dailyWorkMaps[i] = CalendarUtil.getDefaultWorkMap();
            }
            // Also records each default day in the override map, so the defaults are handled like
            // an explicit edit.
            setStandardDetailedWorkHours(i + 1, toDetailedWorkHours(dailyWorkMaps[i]));
         }
         try {
            // Adds a DailyWorkMap column with the SQL type of calendar field 15 to the row set and
            // stores the array in it; any failure is ignored, and the cache still holds the
            // defaults.
            rowSet.appendField("DailyWorkMap",
               BOCalendarDef.BOCALENDAR_DEF.getFieldDef()[15].getSQLType());
            rowSet.updateObject(rowSet.getColumnIndex("DailyWorkMap"), dailyWorkMaps);
         }catch (Exception e) { /* do nothing */ }
      }
    }
    
    return dailyWorkMaps;
  }

  /**
   * Returns the map of overrides of the detailed working time, keyed by date
   * or by zero-based week day. If no map is loaded, an empty one is created
   * and set.
   */
  private Map getDayWorkMapOverrides()
      throws BusinessObjectException
  {
      Map map = null;
      try
      {
          // Only BusinessObjectException is treated as not loaded here; other exception types
          // propagate, unlike in the two delta getters.
          map = (Map)getMap(18);
      }
      catch (BusinessObjectException e) {}
          
      if (map == null)
      {
          map = new HashMap();
          setMap(18, map);
      }
      return map;
  }
  
  private Map getHolidayDeltas()
    throws BusinessObjectException
  {
    Map map = null;
    
    try 
    {
      // Field 13 holds the holiday deltas keyed by day index; any failure yields null, and callers
      // then skip holidays.
      map = (Map)getMap(13);
    }
    catch (Exception e)
    {
      // Field is not loaded.
    }

    return map;
  }
  
  /**
   * Converts a work time map to a detailed work hours.
   */
  private static DetailedWorkHours toDetailedWorkHours(WorkTimeMap wtm)
  {
    // Null is rejected rather than treated as a day without working time.
    if (wtm == null)
    {
      throw new IllegalArgumentException("Work time map parameter may not " 
        + "be null.");
    }
    
    return new DetailedWorkHours(wtm.getTimeMap());
  }

  /**
   * Converts a detailed work hours to a work time map.
   */
  private static WorkTimeMap toWorkTimeMap(DetailedWorkHours dwh)
  {
      
    if (dwh == null)
    {
      throw new IllegalArgumentException("Half hour day map parameter may not" +
         " be null.");
    }

    // The result is always a BSWorkTimeMap built from the long bitmap of the hours.
    BSWorkTimeMap wtm = new BSWorkTimeMap();

    wtm.setTimeMap(dwh.getTimeBitmapAsLong()); 
    
    return wtm;
  }
  
  //
  // Check methods
  //
    
  private static void checkDayOfWeek(int dayOfWeek)
    throws BusinessObjectException
  {
    // Calendar.SUNDAY is 1 and SATURDAY is 7; an out-of-range value raises BusinessObjectException
    // rather than IllegalArgumentException.
    if (dayOfWeek < Calendar.SUNDAY || dayOfWeek > Calendar.SATURDAY)
    {
      throw new BusinessObjectException(DAY_OF_WEEK_OUT_OF_BOUNDS_MESSAGE);
    }
  }
}
