package com.pelsavia.integration.client.bo.extensions;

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

/**
 * Provides the method extensions needed by the Calendar object for working
 * with daily work hours.
 */
public class CalendarWorkHours extends BusinessObject
{
   /* The standard daily work detailed work hours. */
   private WorkTimeMap[] dailyWorkMaps = null;

   protected CalendarWorkHours(
      Session session,
      BusinessObjectDef boDef)
   {
      super(
         session,
         boDef);
   }

   protected CalendarWorkHours(
      Session session,
      BusinessObjectDef boDef,
      ObjectId objId)
      throws BusinessObjectException
   {
      super(
         session,
         boDef,
         objId);
   }

   protected CalendarWorkHours(
      Session session,
      BusinessObjectDef boDef,
      PrmRowSet rowSet,
      int iIndex)
      throws BusinessObjectException
   {
      super(
         session,
         boDef,
         rowSet,
         iIndex);
   }

   /**
    * Gets the total work hours for the given date.
    */
   protected double getTotalWorkHours(
      Date date)
      throws BusinessObjectException
   {
      if(date == null)
      {
         throw new IllegalArgumentException(
            "Date parameter may not be null.");
      }

      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      int iDayIndex = CalendarUtil.getDayIndex(cal);

      CalendarDelta delta = null;

      //Check the exception days
      Map<Integer,CalendarDelta> hashTbl = getExceptionDeltas();
      // Exception days are checked before holidays, so an exception overrides a holiday on the
      // same day index.
      if(hashTbl != null)
      {
         delta = hashTbl.get(iDayIndex);
      }

      if(delta != null)
      {
         // Stored times are in milliseconds; for example, 28800000 / 1000 / 60 / 60 = 8.0 hours.
         return ((delta.m_DayWorkTime / 1000.0) / 60.0) / 60.0;
      }

      //Check the holiday days
      hashTbl = getHolidayDeltas();
      if(hashTbl != null)
      {
         delta = hashTbl.get(iDayIndex);
      }

      if(delta != null)
      {
         return ((delta.m_DayWorkTime / 1000.0) / 60.0) / 60.0;
      }

      //It's a standard day
      try
      {
         // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives a 0-based
         // array slot.
         return (((loadStandardTotalWorkTimes()[cal.get(Calendar.DAY_OF_WEEK) - 1]
            / 1000.0) / 60.0) / 60.0);
      }
      catch(FieldNotLoadedException ex)
      {
         // The exception is rethrown with a message specific to the requested date lookup.
         throw new FieldNotLoadedException(
            "The total work hours are not set.");
      }
   }

   /**
    * Returns the detailed work hours for the given date.
    */
   protected DetailedWorkHours getDetailedWorkHours(
      Date date)
      throws BusinessObjectException
   {
      if(date == null)
      {
         throw new IllegalArgumentException(
            "Date parameter may not be null.");
      }

      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      int iDayIndex = CalendarUtil.getDayIndex(cal);

      CalendarDelta delta = null;

      //Check the exception days
      Map<Integer,CalendarDelta> hashTbl = getExceptionDeltas();
      if(hashTbl != null)
      {
         delta = hashTbl.get(iDayIndex);
      }

      if(delta != null)
      {
         return toDetailedWorkHours(delta.m_DayWorkMap);
      }

      //Check the holiday days
      hashTbl = getHolidayDeltas();
      if(hashTbl != null)
      {
         delta = hashTbl.get(iDayIndex);
      }

      if(delta != null)
      {
         return toDetailedWorkHours(delta.m_DayWorkMap);
      }

      //It's a standard day
      try
      {
         WorkTimeMap[] array = loadStandardWorkMaps();
         return toDetailedWorkHours(array[cal.get(Calendar.DAY_OF_WEEK) - 1]);
      }
      catch(FieldNotLoadedException ex)
      {
         throw new FieldNotLoadedException(
            "The detailed work hours are not set.");
      }
   }

   /**
    * Returns the total work hours for the given day of week.
    */
   protected double getStandardTotalWorkHours(
      int iDayofWeek)
      throws BusinessObjectException
   {
      int[] array = loadStandardTotalWorkTimes();
      // No range check is made here; a day outside 1-7 causes an array index error.
      return ((array[iDayofWeek - 1] / 1000.0) / 60.0) / 60.0;
   }

   /**
    * Returns the detailed work hours for the given day of week.
    */
   protected DetailedWorkHours getStandardDetailedWorkHours(
      int iDayOfWeek)
      throws BusinessObjectException
   {
      // Rejects any day of week outside 1-7 before the array is indexed.
      checkLoaded(iDayOfWeek);

      WorkTimeMap[] array = loadStandardWorkMaps();
      return toDetailedWorkHours(array[iDayOfWeek - 1]);
   }

   /**
    * Sets the detailed work hours for the given date.
    */
   protected void setDetailedWorkHours(
      Date date,
      DetailedWorkHours hhdm)
      throws BusinessObjectException
   {
      if(date == null)
      {
         throw new IllegalArgumentException(
            "Date parameter may not be null.");
      }

      if(hhdm == null)
      {
         throw new IllegalArgumentException(
            "Detailed work hours parameter may not be null.");
      }

      WorkTimeMap workTimeMap = toWorkTimeMap(hhdm);

      Map<Date, WorkTimeMap> map = getEditedCalendarDeltas();
      // The edit is keyed by Date here but by 0-based weekday Integer in
      // setStandardDetailedWorkHours, so the same EditedCalendarDelta map holds both kinds of key.
      map.put(date, workTimeMap);
      setMap(BOCalendarDef.ID_EditedCalendarDelta, map);
      
      //We also update the CalendarDelta.
      
      //Get the exception map.
      Map<Integer,CalendarDelta> hashTbl = null;
      try
      {
         // A failure to read the exceptions is ignored, and a new map is started instead.
         hashTbl = getExceptionDeltas();
      }
      catch(BusinessObjectException ex)
      {
      }
      
      if(hashTbl == null)
      {
         hashTbl = new HashMap<Integer,CalendarDelta>();
      }
      
      
      CalendarDelta delta = new CalendarDelta();
      delta.m_DayWorkMap = workTimeMap;
      // Hours are converted back to milliseconds; for example, 7.5 hours gives 27000000.
      delta.m_DayWorkTime = (int) (hhdm.getTotalWorkHours() * 60.0 * 60.0 * 1000.0);
      
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      int iDayIndex = CalendarUtil.getDayIndex(cal);
      
      // The cached exception entry is updated too, so that later calls to getTotalWorkHours and
      // getDetailedWorkHours return the new hours for this date.
      hashTbl.put(iDayIndex, delta);
      
      //Put back the exception map.
      setMap(BOCalendarDef.ID_CalendarDeltas, hashTbl);

      
      setMap(BOCalendarDef.ID_CalendarDeltas, hashTbl);
   }

   /**
    * Sets the detailed work hours for the given day of week.
    */
   protected void setStandardDetailedWorkHours(
      int iDayOfWeek,
      DetailedWorkHours hhdm)
      throws BusinessObjectException
   {
      if(hhdm == null)
      {
         throw new IllegalArgumentException(
            "Detailed work hours parameter may not be null.");
      }

      checkLoaded(iDayOfWeek);

      // Default maps are created on first use, so the slot being assigned always exists.
      WorkTimeMap[] workTimeMapArray = getDailyWorkMaps();
      workTimeMapArray[iDayOfWeek - 1] = toWorkTimeMap(hhdm);

      WorkTimeMap workTimeMap = toWorkTimeMap(hhdm);

      Map<Integer, WorkTimeMap> map = getEditedCalendarDeltas();
      // The key is the 0-based weekday; for example, Monday (2) is stored under 1.
      map.put(iDayOfWeek - 1, workTimeMap);
      setMap(BOCalendarDef.ID_EditedCalendarDelta, map);
   }

   /*
    * Return a list of dates for a calendar's holiday list as well
    * as exception list (With duplication eliminated).
    */
   protected List<Date> getHolidayExceptionDates()
      throws BusinessObjectException
   {
      List<Integer> exceptionAndHolidayDayIndexList = new ArrayList<Integer>();
      List<Date> exceptionAndHolidayDateList = new ArrayList<Date>();
      
      // Get the dayIndexes of the holidays from the calendar
      Map<Integer,CalendarDelta> hashTbl = getHolidayDeltas();
      if(hashTbl != null)
      {
         exceptionAndHolidayDayIndexList.addAll(hashTbl.keySet());
      }
      
      // Add the exception dayIndexes to the list of holiday dayIndexes
      // first removing any duplicates from the list
      hashTbl = getExceptionDeltas();
      if(hashTbl != null)
      {
         // Removing and then re-adding the exception indexes leaves each shared day index in the
         // list only once.
         exceptionAndHolidayDayIndexList.removeAll(hashTbl.keySet());
         exceptionAndHolidayDayIndexList.addAll(hashTbl.keySet());
      }
      
      // Convert the dayIndexes to a list of dates
      for (int i=0; i<exceptionAndHolidayDayIndexList.size(); i++)
      {
         Integer iDataIndex = exceptionAndHolidayDayIndexList.get(i);
         Calendar thatDay = CalendarUtil.getCalendarbyDayIndex(iDataIndex);
         exceptionAndHolidayDateList.add(thatDay.getTime());
      }     
      
      // Sort the list so things are in date order
      Collections.sort(exceptionAndHolidayDateList);
      
      return exceptionAndHolidayDateList;
   }

   /**
    * Get the exception deltas if they exist.
    */
   private Map<Integer, CalendarDelta> getExceptionDeltas()
      throws BusinessObjectException
   {
      try
      {
         // Any failure, including the field not being loaded, is reported as null meaning "no
         // exceptions".
         return getMap(BOCalendarDef.ID_CalendarDeltas);
      }
      catch(Exception ex)
      {
         return null;
      }
   }

   /**
    * Gets the standard total work hours; throws FieldNotLoadedException
    * if they are not set.
    */
   private int[] loadStandardTotalWorkTimes()
      throws BusinessObjectException
   {
      try
      {
         return(int[]) getFieldValueById(BOCalendarDef.ID_DailyWorkTime);
      }
      catch(FieldNotLoadedException ex)
      {
         throw new FieldNotLoadedException(
            "The standard total work hours are not set.");
      }
   }

   /**
    * Gets the standard detailed work hours; throws FieldNotLoadedException
    * if they are not set.
    */
   private WorkTimeMap[] loadStandardWorkMaps()
      throws BusinessObjectException
   {
      try
      {
         return(WorkTimeMap[]) getFieldValueById(BOCalendarDef.ID_DailyWorkMap);
      }
      catch(FieldNotLoadedException ex)
      {
         throw new FieldNotLoadedException(
            "The standard detailed work hours are not set.");
      }
   }

   /**
    * Gets the standard daily work hours.  This method will return default
    * daily work hours if the standard ones cannot be loaded.
    */
   private WorkTimeMap[] getDailyWorkMaps()
      throws BusinessObjectException
   {
      // The maps are cached after the first call, so later calls return the same array instance.
      if(dailyWorkMaps == null)
      {
         try
         {
            dailyWorkMaps = loadStandardWorkMaps();
         }
         catch(Exception ex)
         {
            //Ignore
         }

         if(dailyWorkMaps == null)
         { //Default when not set
            // The default week has standard work hours on Monday through Friday and empty maps on
            // Saturday and Sunday.
            dailyWorkMaps = new WorkTimeMap[7];
            for(int i = 0; i < dailyWorkMaps.length; i++)
            {
               if(((i + 1) != Calendar.SATURDAY)
                  && ((i + 1) != Calendar.SUNDAY))
               {
                  dailyWorkMaps[i] = CalendarUtil.getDefaultWorkMap();
               }
               else
               { //Otherwise it's a non-work day
                  dailyWorkMaps[i] = new BSWorkTimeMap();
               }
               // Each default is also recorded as an edit; this is not recursive because
               // dailyWorkMaps is already non-null at this point.
               setStandardDetailedWorkHours(i + 1,
                  toDetailedWorkHours(dailyWorkMaps[i]));
            }

            try
            {
               // The defaults are written into the row set as well, and any failure while doing so
               // is ignored.
               rowSet.appendField(
                  "DailyWorkMap",
                  BOCalendarDef.BOCALENDAR_DEF.getFieldDef()[19].getSQLType());

               rowSet.updateObject(rowSet.getColumnIndex("DailyWorkMap"),
                  dailyWorkMaps);
            }
            catch(Exception ex)
            {
               //Ignore
            }
         }
      }

      return dailyWorkMaps;
   }

   /**
    * Get the holiday deltas if they exist.
    */
   private Map<Integer,CalendarDelta> getHolidayDeltas()
      throws BusinessObjectException
   {
      try
      {
         return getMap(BOCalendarDef.ID_BaseCalendarDeltas);
      }
      catch(Exception ex)
      {
         return null;
      }
   }

   /**
    * Gets the map of edited work hours, creating it if it does not exist.
    */
   private Map getEditedCalendarDeltas()
      throws BusinessObjectException
   {
      Map editedCalendarDelta = null;
      try
      {
         // A read failure is treated the same as an absent map.
         editedCalendarDelta = getMap(BOCalendarDef.ID_EditedCalendarDelta);
      }
      catch(BusinessObjectException ex)
      {
         //Ignore
      }

      if(editedCalendarDelta == null)
      {
         editedCalendarDelta = new HashMap<Object,Object>();
         // A newly created map is stored at once, so later edits to it reach EditedCalendarDelta.
         setMap(BOCalendarDef.ID_EditedCalendarDelta,
            editedCalendarDelta);
      }

      return editedCalendarDelta;
   }

   /*
    * Static helper method returns a DetailedWorkHours object from the given 
    * WorkTimeMap.
    */
   private static DetailedWorkHours toDetailedWorkHours(
      WorkTimeMap workTimeMap)
   {
      if(workTimeMap == null)
      {
         throw new IllegalArgumentException(
            "Work time map parameter may not be null.");
      }

      // Only the time bitmap is carried over into the result.
      return new DetailedWorkHours(workTimeMap.getTimeMap());
   }

   /*
    * Static helper method to convert a DetailedWorkHours to a WorkTimeMap
    */
   private static WorkTimeMap toWorkTimeMap(
      DetailedWorkHours halfHourDayMap)
   {
      if(halfHourDayMap == null)
      {
         throw new IllegalArgumentException(
            "Half hour day map parameter may not be null.");
      }

      BSWorkTimeMap workTimeMap = new BSWorkTimeMap();
      workTimeMap.setTimeMap(halfHourDayMap.getTimeBitmapAsLong());
      return workTimeMap;
   }

   /**
    * Generate an exception if the day index is outside of day range 1-7
    * for Sunday to Saturday.
    */
   private static void checkLoaded(
      int iDayOfWeek)
      throws BusinessObjectException
   {
      if((iDayOfWeek >= Calendar.SUNDAY) && (iDayOfWeek <= Calendar.SATURDAY))
      {
         return;
      }
      throw new BusinessObjectException("The day of week is out of bounds.");
   }

   /**
    * Updates this Calendar business object.
    * 
    * @param replaceHolidayOrExceptions Indicates that the exceptions and
    * holidays on the calendar being updated should be replaced.
    */
   protected void update(
      boolean replaceHolidayOrExceptions)
      throws ServerException,
         NetworkException,
         BusinessObjectException
   {
      PRequestOptions prOptions = null;

      // When the flag is false no options are passed, and the update runs with null options.
      if(replaceHolidayOrExceptions)
      {
         prOptions =
            new PRequestOptions(
               PRequestOptionItem.REPLACE_HOLIDAY_OR_EXCEPTIONS,
               Boolean.TRUE);
      }

      super.updateSelf(
         prOptions,
         (RemoteTXId)null);
   }

   /**
    * Updates the calendar business objects on the server.
    * 
    * @param calendars The array of business objects to update on the server.
    * @param replaceHolidayOrExceptions Indicates that the exceptions and
    * holidays on the calendars being updated should be replaced.
    */
   protected static void updateCalendars(
      Session session,
      BusinessObject[] calendars,
      boolean replaceHolidayOrExceptions)
      throws ServerException,
         NetworkException,
         BusinessObjectException
   {
      PRequestOptions prOptions = null;
      if(replaceHolidayOrExceptions)
      {
         prOptions =
            new PRequestOptions(
               PRequestOptionItem.REPLACE_HOLIDAY_OR_EXCEPTIONS,
               Boolean.TRUE);
      }

      // All calendars are updated with the same option, outside any explicit transaction.
      BusinessObject.updateObjectsWithOptions(
         session,
         calendars,
         prOptions,
         (RemoteTXId)null);
   }
}
