/*
 * Provides calendar logic for reading and editing work hours per date and per weekday, on top of
 * BusinessObject's numbered fields. A date lookup tries three layers in order: this calendar's own
 * delta map (field 15, keyed by a CalendarUtil day index), then the base calendar's delta map
 * (field 17), then the standard weekly arrays (field 18 for millisecond totals, field 19 for a
 * WorkTimeMap per weekday). Date edits go both into an edited-delta map in field 22 and into the
 * field 15 map, so later reads see them. Weekday edits go into field 22 and into a WorkTimeMap
 * array cached by getWorkTimeMapField, which seeds defaults when field 19 is not loaded.
 */
package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.BSWorkTimeMap;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarBase extends BusinessObject
{

    /**
     * Message used by checkDayOfWeek when a day number falls outside 1 to 7.
     */
    private static final String OUT_OF_BOUND = "The day of week is out of bounds.";

    protected CalendarBase(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected CalendarBase(Session session, 
                           BusinessObjectDef boDef, 
                           ObjectId objId) throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected CalendarBase(Session session, BusinessObjectDef boDef,
                           PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    /**
     * Returns the hours for a date from the first layer that has an entry: own delta, then base
     * delta, then the standard total for that weekday. Stored times are milliseconds, so
     * 28,800,000 divided by 1000, 60 and 60 gives 8.0 hours.
     */
    protected double getTotalWorkHours(Date date) throws BusinessObjectException
    {
        if(date == null) throw new IllegalArgumentException(
            "Date parameter may not be null.");
        
        
        // Calendar.getInstance uses the default time zone and locale, so both the day index and
        // the weekday of the date depend on them.
        Calendar cal = Calendar.getInstance();
                
        cal.setTime (date);

        int iDayIndex = CalendarUtil.getDayIndex(cal);
        
        CalendarDelta delta = null; 
       
        // A null map and a map without this index both fall through to the base calendar layer.
        Map <Integer, CalendarDelta> hashTbl = getCalendarDeltaMap();
      
      
        if( hashTbl != null)
        {            
            delta = hashTbl.get(iDayIndex);
        }

        if( delta != null)
        {
           return delta.m_DayWorkTime/1000.0/60.0/60.0;
        }
        else //There is no exception
        {
            hashTbl= getBaseCalendarDeltaMap() ;
            
            if(hashTbl != null)
            {
                delta = hashTbl.get(iDayIndex); 
            }
            
            if(delta != null)
            {                               
               return delta.m_DayWorkTime/1000.0/60.0/60.0;
            }
            else // there is no exception or holiday
            {
                try
                {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
                    // the seven-entry array with Sunday at 0; a Wednesday reads entry 3.
                    return getInternalDailyWorkTimeField()[cal.get(Calendar.DAY_OF_WEEK)-1]/1000.0/60.0/60.0;
                }
                catch(FieldNotLoadedException ex)
                {
                    // Re-thrown with a message naming total work hours, replacing the message from
                    // getInternalDailyWorkTimeField.
                    throw new FieldNotLoadedException("The total work hours are not set.");
                }
            }            
        }
    }
   

    /**
     * Uses the same three-layer lookup as getTotalWorkHours, but returns that day's WorkTimeMap
     * converted to DetailedWorkHours instead of a millisecond total.
     */
    protected DetailedWorkHours getDetailedWorkHours(Date date) throws BusinessObjectException
    {
        if(date == null) throw new IllegalArgumentException(
            "Date parameter may not be null.");
            
            
        Calendar cal = Calendar.getInstance();
       
        cal.setTime (date);
        
        int iDayIndex = CalendarUtil.getDayIndex(cal);
        
        CalendarDelta delta = null; 
       
        Map <Integer, CalendarDelta> hashTbl = getCalendarDeltaMap();
       
      
        if( hashTbl != null)
        {
            delta = hashTbl.get(iDayIndex);            
        }

        if( delta != null)
        {
            //Exists in the calendar delta map, use this work time map
            return convertWorkTimeMaptoDetailedWorkHours (delta.m_DayWorkMap);
        }
        else //There is no exception
        {
            hashTbl= getBaseCalendarDeltaMap() ;
            
            if(hashTbl != null)
            {
                delta = hashTbl.get(iDayIndex); 
            }
            
            if(delta != null)
            {
                //Exists in the base calendar delta map, use this work time map
               return convertWorkTimeMaptoDetailedWorkHours (delta.m_DayWorkMap);
            }
            else
            {                
                try
                {
                    // The standard array here comes straight from field 19, not from the
                    // m_workTimeMaps cache that setStandardDetailedWorkHours edits.
                    WorkTimeMap[] array = getInternalWorkTimeMapField();
                    
                    return convertWorkTimeMaptoDetailedWorkHours(array[cal.get(Calendar.DAY_OF_WEEK)-1]);
                }
                catch(FieldNotLoadedException ex)
                {
                    throw new FieldNotLoadedException("The detailed work hours are not set.");
                }
            }
        }        
    }

    /**
     * Reads the standard total from field 18 with the same 1-based weekday numbering as
     * Calendar.DAY_OF_WEEK and converts milliseconds to hours.
     */
    protected double getStandardTotalWorkHours(int iDayofWeek)
                        throws BusinessObjectException
    {
        int[] array = getInternalDailyWorkTimeField();      
        
        return array[iDayofWeek-1]/1000.0/60.0/60.0;
    }

    protected DetailedWorkHours  getStandardDetailedWorkHours(int iDayOfWeek)
                                    throws BusinessObjectException
    {
        // Rejects day numbers outside 1 to 7 before indexing, so 0 or 8 raise
        // BusinessObjectException instead of reaching the array.
        checkDayOfWeek(iDayOfWeek);
       
        WorkTimeMap[] array= getInternalWorkTimeMapField();
    
        return   convertWorkTimeMaptoDetailedWorkHours(array[iDayOfWeek-1]);
    }

    /**
     * Overrides the hours of one date. The Date goes into the field 22 map, and a CalendarDelta
     * goes into the field 15 map under its day index, so getTotalWorkHours and
     * getDetailedWorkHours return the new hours for that date straight away.
     */
    protected void setDetailedWorkHours(Date date, DetailedWorkHours hhdm)
        throws BusinessObjectException
    {
        if(date == null) throw new IllegalArgumentException("Date parameter may not be null.");
        if(hhdm == null) throw new IllegalArgumentException("Detailed work hours parameter may not be null.");

        //create workTimeMap  
            
        WorkTimeMap workTimeMap = convertDetailedWorkHourstoWorkTimeMap(hhdm);
       
        //set edited calendarDeltaMap

        Map<Date, WorkTimeMap> map = getEditedCalendarDelta();
        
        // A second edit for the same Date replaces the first.
        map.put(date, workTimeMap);
        
        setMap(22, map);
        
        //set CalendarDeltaMap
        
        Map <Integer, CalendarDelta> hashTbl = null;
        
        try
        {
            hashTbl = getCalendarDeltaMap();
        }
        catch(BusinessObjectException ex)
        {
           //ignore;
        }
      
        // Starts a fresh map when field 15 is absent, so the first exception on a calendar still
        // gets recorded.
        if (hashTbl == null)
        {
            hashTbl =  new HashMap <Integer, CalendarDelta>(); 
        }              
      
        CalendarDelta delta = new CalendarDelta();
        
        delta.m_DayWorkMap = workTimeMap;
        
        // Hours become whole milliseconds, truncated by the cast: 7.5 hours gives 27,000,000.
        delta.m_DayWorkTime = (int)(hhdm.getTotalWorkHours()*60.0*60.0*1000.0);
               
        // Calculate where the date falls
        
        Calendar cal = Calendar.getInstance();       
        
        cal.setTime (date);
        
        // If a delta already exists for this day index, it is replaced by the new one.
        int iDayIndex = CalendarUtil.getDayIndex(cal);
        
        hashTbl.put(iDayIndex, delta);
       
        setMap(15, hashTbl);
        
        setMap(15, hashTbl);
    }

    /**
     * Changes the standard hours of weekday 1 to 7. The converted map replaces entry day-1 in the
     * array cached by getWorkTimeMapField, and a separately converted copy is recorded in the
     * field 22 map under the key day-1.
     */
    protected void setStandardDetailedWorkHours(int iDayOfWeek,
                                                  DetailedWorkHours hhdm)
        throws BusinessObjectException
    {
        if(hhdm == null) throw new IllegalArgumentException(
            "Detailed work hours parameter may not be null.");
                
        checkDayOfWeek(iDayOfWeek); 
        
        WorkTimeMap[] workTimeMapArray = getWorkTimeMapField();
        
        workTimeMapArray[iDayOfWeek-1] = convertDetailedWorkHourstoWorkTimeMap(hhdm);
        
        WorkTimeMap workTimeMap = convertDetailedWorkHourstoWorkTimeMap(hhdm);
        
        Map<Integer, WorkTimeMap> map = getEditedCalendarDelta();
                
        map.put(iDayOfWeek-1, workTimeMap);
        
        setMap(22, map);
    }

    /**
     * Collects the day indexes of the base calendar's deltas and this calendar's deltas, turns
     * each into a Date through CalendarUtil, and returns them sorted in ascending order. If
     * neither map is present, the list is empty.
     */
    protected List<Date> getHolidayExceptionDates()
        throws BusinessObjectException
    {
       
       List<Integer> exceptionAndHolidayDayIndexList = new ArrayList<Integer>();
       
       List<Date> exceptionAndHolidayDateList = new ArrayList<Date>();
       
       Map<Integer, CalendarDelta> hashTbl = getBaseCalendarDeltaMap();
       
       //get base calendar delta map
      if(hashTbl != null)
      {
        exceptionAndHolidayDayIndexList.addAll(hashTbl.keySet());
      }
       
      //get calendarDeltaMap;
        hashTbl = getCalendarDeltaMap();
        if(hashTbl != null)
        {
         // Removing this calendar's keys before adding them back keeps an index found in both maps
         // from being listed twice: base {5, 9} and own {9, 12} give 5, 9, 12.
         exceptionAndHolidayDayIndexList.removeAll(hashTbl.keySet());
         
         exceptionAndHolidayDayIndexList.addAll(hashTbl.keySet());
        } 
        
        for (int i = 0; i < exceptionAndHolidayDayIndexList.size() ; i++)
        {
            Integer iDataIndex = (Integer)exceptionAndHolidayDayIndexList.get(i);
            Calendar thatDay= CalendarUtil.getCalendarbyDayIndex(iDataIndex);
            
            exceptionAndHolidayDateList.add(thatDay.getTime());
        }
        // The Dates are sorted here because HashMap key order is unspecified.
        Collections.sort(exceptionAndHolidayDateList);
        
        return exceptionAndHolidayDateList;
    } 


    /**
     * Returns null instead of throwing when field 15 cannot be read, which is what lets the date
     * lookups fall through to the next layer.
     */
    private  Map<Integer, CalendarDelta> getCalendarDeltaMap() throws BusinessObjectException
    {
        try
        {
            Map<Integer, CalendarDelta> map = getMap(15);
            
            return map;
        }catch (Exception ex)
        {
            return null; 
        }
    }

    /**
     * Returns the seven per-weekday totals in milliseconds from field 18; an unloaded field is
     * re-thrown with a message naming the standard totals.
     */
    private int[] getInternalDailyWorkTimeField()
                    throws BusinessObjectException
    {
        try
        {
          return (int[]) getObject(18);
        }
        catch (FieldNotLoadedException ex)
        {
            throw new FieldNotLoadedException("The standard total work hours are not set.");  
        }
    }

    /**
     * Returns the seven per-weekday WorkTimeMaps from field 19; an unloaded field is re-thrown
     * with a message naming the standard detailed hours.
     */
    private WorkTimeMap[] getInternalWorkTimeMapField()
                    throws BusinessObjectException
    {
        try
        {  
           // get the (WorkTimeMap []) and return
            return (WorkTimeMap[])getObject(19);
        }
        catch (FieldNotLoadedException ex)
        {
            throw new FieldNotLoadedException("The standard detailed work hours are not set.");  
        }
    }
    
    /**
     * Lazy cache of the weekly WorkTimeMap array; it stays null until getWorkTimeMapField first
     * runs, and setStandardDetailedWorkHours edits it in place.
     */
    private WorkTimeMap[] m_workTimeMaps = null;
    
    /**
     * Any failure reading field 19 is swallowed, so a calendar without standard maps gets
     * generated defaults instead of an error.
     */
    private WorkTimeMap[] getWorkTimeMapField()throws BusinessObjectException
    {
        if( m_workTimeMaps == null)
        {
            try
            {  
                // get the (WorkTimeMap []) and return
                 m_workTimeMaps = getInternalWorkTimeMapField();
             }
             catch (Exception ex)
             {
                    
             }
             
             if(m_workTimeMaps == null) // Never set yet: weekdays get the default work map, weekends an empty one.
             {
                 // The new array is stored in m_workTimeMaps before the loop. The
                 // setStandardDetailedWorkHours call inside the loop calls back into this method,
                 // finds the cache non-null and returns it instead of rebuilding.
                 m_workTimeMaps = new WorkTimeMap[7];
                 for(int i = 0; i < m_workTimeMaps.length; i++)
                 {
                      if( i+1 != 7 && i+1 != 1)
                      {
                        m_workTimeMaps[i] = CalendarUtil.getDefaultWorkMap();
                      }
                      else
                      {
                         m_workTimeMaps[i] = new BSWorkTimeMap();
                      }
                      // Sending each default through setStandardDetailedWorkHours also records it
                      // in the field 22 map under keys 0 to 6, and replaces the array entry with a
                      // converted copy.
                      setStandardDetailedWorkHours(i+1, convertWorkTimeMaptoDetailedWorkHours(m_workTimeMaps[i]));
                 }
                 try
                 {
                    // The generated array is also written into the row set under a DailyWorkMap
                    // column typed from field definition 19. If appending or updating fails, the
                    // defaults live only in the cache.
                    m_prmRowSet.appendField("DailyWorkMap", BOCalendarDef.BOCALENDAR_DEF.getFieldDef()[19].getSQLType());
                    
                    m_prmRowSet.updateObject(m_prmRowSet.getColumnIndex("DailyWorkMap"), m_workTimeMaps);
                 }
                 catch (Exception ex)
                 {
                    
                 }
             }             
        }
        return m_workTimeMaps;
    }
    
    /**
     * Reads the base calendar deltas from field 17 and, like getCalendarDeltaMap, returns any read
     * failure as null.
     */
    private  Map<Integer, CalendarDelta> getBaseCalendarDeltaMap() throws BusinessObjectException
    {
        try
        {
          return getMap(17);
          
        }catch (Exception ex)
        {
          return null;
        }
    }

    /**
     * Returns the field 22 map. If it is missing or unreadable, an empty HashMap is created and
     * stored in field 22 first, so callers can always put into the result.
     */
    private Map getEditedCalendarDelta()
                                    throws BusinessObjectException
    {
        Map editedCalendarDelta = null;
        
        try
        {
        editedCalendarDelta = getMap(22);
        }
        catch(BusinessObjectException ex)
        {
         //IGNORE
        }
        
        if(editedCalendarDelta==null)
        {
          editedCalendarDelta = new HashMap<Date, WorkTimeMap>();
          setMap(22, editedCalendarDelta);
        }
        
        return editedCalendarDelta;
    }

    /**
     * Wraps the map's time value in a new DetailedWorkHours; a null map throws
     * IllegalArgumentException.
     */
    private static DetailedWorkHours convertWorkTimeMaptoDetailedWorkHours(
                                        WorkTimeMap workTimeMap)
    {
        if(workTimeMap == null) throw new IllegalArgumentException(
                "Work time map parameter may not be null.");
                
         return new DetailedWorkHours (workTimeMap.getTimeMap());
    }

    /**
     * Builds a new BSWorkTimeMap from the long bitmap of the given hours, so each call returns a
     * fresh object.
     */
    private static WorkTimeMap convertDetailedWorkHourstoWorkTimeMap(
                                            DetailedWorkHours halfHourDayMap)
    {
        if(halfHourDayMap == null) throw new IllegalArgumentException(
                "Half hour day map parameter may not be null.");
                
         BSWorkTimeMap workTimeMap = new BSWorkTimeMap();
        
         workTimeMap.setTimeMap(halfHourDayMap.getTimeBitmapAsLong());
          
         return workTimeMap;
        
    }

    private static void checkDayOfWeek(int iDayOfWeek)
                throws BusinessObjectException
    {
        if(iDayOfWeek < 1 || iDayOfWeek > 7)
        {
            throw new BusinessObjectException(OUT_OF_BOUND);
        }

    }

    /**
     * Writes the properties of this calendar to the database.
     * 
     * @param replaceHolidayOrExceptions if true, the request asks the server
     * to replace the holidays and exceptions of the calendar.
     * @throws ServerException {@include.ex}
     * @throws NetworkException {@include.ex}
     * @throws BusinessObjectException {@include.bolex}
     */
    protected void update(boolean replaceHolidayOrExceptions)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // When replacement is not requested, null options are passed, so no
        // REPLACE_HOLIDAY_OR_EXCEPTIONS item goes with the update.
        PRequestOptions prOptions = null;
        if(replaceHolidayOrExceptions)
        {
            prOptions = new PRequestOptions(
              PRequestOptionItem.REPLACE_HOLIDAY_OR_EXCEPTIONS, Boolean.TRUE);
        }

        super.update(prOptions, (RemoteTXId)null);
    }

    /**
     * Writes the properties of the specified calendars to the database.
     * 
     * @param session the current Session object
     * @param calendars a set of updated calendar business objects
     * @param replaceHolidayOrExceptions if true, the request asks the server
     * to replace the holidays and exceptions of the given calendars.
     * @throws ServerException {@include.ex}
     * @throws NetworkException {@include.ex}
     * @throws BusinessObjectException {@include.bolex}
     */
    protected static void update(Session session, BusinessObject[] calendars,
                                 boolean replaceHolidayOrExceptions)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same option handling as the instance update, applied to all the given calendars in one
        // BusinessObject.update call.
        PRequestOptions prOptions = null;
        if(replaceHolidayOrExceptions)
        {
            prOptions = new PRequestOptions(
              PRequestOptionItem.REPLACE_HOLIDAY_OR_EXCEPTIONS, Boolean.TRUE);
        }
        BusinessObject.update(session, calendars, prOptions, (RemoteTXId)null);
    }



}
