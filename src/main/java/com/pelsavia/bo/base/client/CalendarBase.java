package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.ValueObjectException;
import com.pelsavia.infr.calendar.BSWorkTimeMap;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.WorkTimeMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Calendar business object holding per-day exception deltas, base-calendar deltas, a seven-slot
 * weekly work map array and daily work time totals, all stored as raw field values addressed by
 * index.
 */
public class CalendarBase extends BusinessObject
{
    /**
     * Lazily filled by ensureWorkTimeMaps and then reused, so later changes to DailyWorkMap are not
     * seen through this cache.
     */
    private WorkTimeMap[] workTimeMaps = null; 

    /**
     * Constructor.
     */
    public CalendarBase()
    {      
    }
    /**
     * Constructor.
     * @param sessionCommands The session commands to associate to this Calendar
     * @param boDef The business object definition to associate to this Calendar
     * @param objId The ObjectId to associate to this Calendar
     * @throws PhoenixException
     */
    public CalendarBase(PSessionCommands sessionCommands, BusinessObjectDef boDef, ObjectId objId)
            throws PhoenixException
    {
        super(sessionCommands, boDef, objId);
    }

    /**
     * Returns a detailed work hours object that represents available work times of the week day of
     * given date.
     * <p>
     * If there is an exceptional date recorded for the given date, a detailed work hours object
     * that represents the available work times of the exception date will be returned.
     * </p>
     * <p>
     * Otherwise, the available work times of the week day of the given date defined in this
     * calendar is returned.
     * </p>
     * 
     * @param date The date for which available work times is to be returned (may not be null.)
     * @return The detailed work hours object that represents available work times of given date.
     * @throws IllegalArgumentException if <code>date</code> parameter is null.
     */
    public DetailedWorkHours getDetailedWorkHours(Date date)
    {
        if (date == null)
        {
            throw new IllegalArgumentException("Date parameter may not be null.");
        }

        // Uses the default time zone and locale, so the day index and weekday depend on the JVM
        // settings.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int iDayIndex = CalendarUtil.getDayIndex(cal);

        CalendarDelta delta = null;

        Map<Integer, CalendarDelta> hashTbl = getDeltaMap();

        if (hashTbl != null)
        {
            // An exception entry for this day index overrides the weekday pattern.
            delta = hashTbl.get(iDayIndex);
        }

        if (delta != null)
        {
            // Exception day, return exception calendar.
            return toDetailedWorkHours(delta.m_DayWorkMap);
        }

        WorkTimeMap[] array = getDayWorkMaps();

        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting one gives slots 0 to 6;
        // Wednesday reads slot 3.
        return toDetailedWorkHours(array[cal.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    /**
     * Same lookup as getDetailedWorkHours, but exceptions come from the base delta map (BaseCalendarDeltas)
     * while the weekday pattern still comes from DailyWorkMap.
     */
    public DetailedWorkHours getDetailedWorkHoursForBaseCalendar(Date date)
    {
        if (date == null)
        {
            throw new IllegalArgumentException("Date parameter may not be null.");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int iDayIndex = CalendarUtil.getDayIndex(cal);

        CalendarDelta delta = null;

        Map<Integer, CalendarDelta> hashTbl = getBaseDeltaMap();

        if (hashTbl != null)
        {
            delta = hashTbl.get(iDayIndex);
        }

        if (delta != null)
        {
            // Exception day, return exception calendar.
            return toDetailedWorkHours(delta.m_DayWorkMap);
        }

        WorkTimeMap[] array = getDayWorkMaps();

        return toDetailedWorkHours(array[cal.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    /**
     * Reads CalendarDeltas as the exception map keyed by day index; any failure while reading yields
     * null, which callers treat as having no exceptions.
     */
    private Map<Integer, CalendarDelta> getDeltaMap()
    {
        try
        {
            return (Map<Integer, CalendarDelta>)getObjectOrNull(BOCalendarDef.ID_CalendarDeltas);
        }
        catch (Exception ex)
        {
        }

        return null;
    }

    private static DetailedWorkHours toDetailedWorkHours(WorkTimeMap workTimeMap)
    {
        if (workTimeMap == null)
        {
            throw new IllegalArgumentException("Work time map parameter may not be null.");
        }

        return new DetailedWorkHours(workTimeMap.getTimeMap());
    }

    /**
     * Reads BaseCalendarDeltas as the base calendar's exception map; failures yield null just as in
     * getDeltaMap.
     */
    private Map<Integer, CalendarDelta> getBaseDeltaMap()
    {
        try
        {
            return (Map<Integer, CalendarDelta>)getObjectOrNull(BOCalendarDef.ID_BaseCalendarDeltas);
        }
        catch (Exception ex)
        {
        }

        return null;
    }

    /**
     * Reads DailyWorkMap as the seven weekday work maps, or null if it cannot be read.
     */
    private WorkTimeMap[] getDayWorkMaps()
    {
        try
        {
            return (WorkTimeMap[])getObjectOrNull(BOCalendarDef.ID_DailyWorkMap);
        }
        catch (Exception ex)
        {
        }

        return null;
    }

    /**
     * Gets dates for exceptions and holidays that are in the calendar data. 
     * From this list the applications can decide which dates are exceptions and which 
     * ones are holidays.
     * 
     * @return A list containing the dates which exist in Exception and/or Holiday
     * is the form of java.util.Date objects.
     */
    public List<Date> getHolidayExceptionDates() 
    {
        // Build a sorted list of all dates ith objects in the array list
        List<Integer> exceptionAndHolidayDayIndexList = new ArrayList<Integer>();
        List<Date> exceptionAndHolidayDateList = new ArrayList<Date>();
        // With no delta map the result is an empty list rather than null.
        Map<Integer, CalendarDelta> hashTbl = getDeltaMap();
        if (hashTbl != null)
        {
            exceptionAndHolidayDayIndexList.addAll(hashTbl.keySet());
        }

        for (Iterator<Integer> iter = exceptionAndHolidayDayIndexList.iterator(); iter.hasNext();)
        {
            Calendar thatDay = CalendarUtil.getCalendarbyDayIndex(iter.next());
            exceptionAndHolidayDateList.add(thatDay.getTime());
        }
        // Map keys come in no fixed order, so the dates are sorted ascending before returning.
        Collections.sort(exceptionAndHolidayDateList);
        return exceptionAndHolidayDateList;
    }
    /**
     * Same as getHolidayExceptionDates, but for the base calendar's exceptions in BaseCalendarDeltas.
     */
    public List<Date> getBaseHolidayExceptionDates() 
    {
        // Build a sorted list of all dates ith objects in the array list
        List<Integer> exceptionAndHolidayDayIndexList = new ArrayList<Integer>();
        List<Date> exceptionAndHolidayDateList = new ArrayList<Date>();
        Map<Integer, CalendarDelta> hashTbl = getBaseDeltaMap();
        if (hashTbl != null)
        {
            exceptionAndHolidayDayIndexList.addAll(hashTbl.keySet());
        }

        for (Iterator<Integer> iter = exceptionAndHolidayDayIndexList.iterator(); iter.hasNext();)
        {
            Calendar thatDay = CalendarUtil.getCalendarbyDayIndex(iter.next());
            exceptionAndHolidayDateList.add(thatDay.getTime());
        }
        Collections.sort(exceptionAndHolidayDateList);
        return exceptionAndHolidayDateList;
    }
    /**
     * Returns total working hours on given date.
     * <p>
     * If there is an exceptional date recorded for the given date, the work hours of the
     * exception date will be returned.
     * </p>
     * <p>
     * Otherwise, the work hours of the week day of the given date defined in this
     * calendar are returned.
     * </p>
     * @param date The date for which total work hours is to be returned (may not be null.)
     * @return work hours available of given date.
     * @throws IllegalArgumentException if <code>date</code> parameter is null.
     */
    public double getTotalWorkHours(Date date)
    {
        if (date == null)
        {
            throw new IllegalArgumentException("Date parameter may not be null.");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int iDayIndex = CalendarUtil.getDayIndex(cal);

        CalendarDelta delta = null;

        Map<Integer, CalendarDelta> hashTbl = getDeltaMap();

        if (hashTbl != null)
        {
            delta = hashTbl.get(iDayIndex);
        }

        if (delta != null)
        {
            // Work time is held in milliseconds; 28,800,000 ms gives 8.0 hours.
            return delta.m_DayWorkTime / 1000.0 / 60.0 / 60.0;
        }

        try
       {
            // Any failure here, including a null daily array, returns 0.0 hours instead of
            // throwing.
            return getInternalDailyWorkTimeField()[cal.get(Calendar.DAY_OF_WEEK) - 1] / 1000.0 / 60.0 / 60.0;
       }
        catch (Exception ex)
        {
            return 0.0;
        }
    }

    /**
     * Same as getTotalWorkHours, but exceptions come from the base delta map; the weekday totals
     * are shared with it.
     */
    public double getTotalWorkHoursForBaseCalendar(Date date)
    {
        if (date == null)
        {
            throw new IllegalArgumentException("Date parameter may not be null.");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int iDayIndex = CalendarUtil.getDayIndex(cal);

        CalendarDelta delta = null;

        Map<Integer, CalendarDelta> hashTbl = getBaseDeltaMap();

        if (hashTbl != null)
        {
            delta = hashTbl.get(iDayIndex);
        }

        if (delta != null)
        {
            return delta.m_DayWorkTime / 1000.0 / 60.0 / 60.0;
        }

        try
        {
            return getInternalDailyWorkTimeField()[cal.get(Calendar.DAY_OF_WEEK) - 1] / 1000.0 / 60.0 / 60.0;
        }
        catch (Exception ex)
        {
            return 0.0;
        }
    }

    /**
     * Registers an Exception Date on the Date passed in. Once the update() method is called this
     * exception date will be stored in the calendar data in the database.
     * 
     * @param date The date to register this exception on.
     * @param hhdm A HalfHourDayMap describing the day for this exception.
     * @exception PhoenixException If the HalfHourDayMap could not be set on the database.
     * @exception IllegalArgumentException  if <code>date</code> or <code>hhdm</code> parameter is null.
     */
    public void setDetailedWorkHours(Date date, DetailedWorkHours hhdm) throws PhoenixException
    {
        if (date == null)
        {
            throw new IllegalArgumentException("Date parameter may not be null.");
        }

        if (hhdm == null)
        {
            throw new IllegalArgumentException("Detailed work hours parameter may not be null.");
        }

        WorkTimeMap workTimeMap = toWorkTimeMap(hhdm);
        
        // Add the date work map to BO's rawvalue.
        Map<Date, WorkTimeMap> map = getDateWorkMap();
        // A second call for the same date replaces the earlier entry.
        map.put(date, workTimeMap);
        setRawValue(BOCalendarDef.ID_EditedCalendarDelta, map);
        
        // Record the exception day's detailed working hours in the Calendar delta map.
        Map<Integer, CalendarDelta> hashTbl = null;

        hashTbl = getDeltaMap();
        
        if (null == hashTbl)
        {
            hashTbl = new HashMap<Integer, CalendarDelta>();
        }
        
        CalendarDelta delta = new CalendarDelta();

        delta.m_DayWorkMap = workTimeMap;
        // Hours are converted to milliseconds and truncated to an int; 7.5 hours becomes
        // 27,000,000.
        delta.m_DayWorkTime = (int)(hhdm.getTotalWorkHours() * 60 * 60 * 1000);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int iDayIndex = CalendarUtil.getDayIndex(cal);

        // The delta map is keyed by day index, so dates sharing an index overwrite one another.
        hashTbl.put(iDayIndex, delta);

        setRawValue(BOCalendarDef.ID_CalendarDeltas, hashTbl);
        
        setRawValue(BOCalendarDef.ID_CalendarDeltas, hashTbl);
    }

    /**
     * Zero work time turns the date into a non-working exception day.
     */
    public void setNonWorkDay(Date date) throws PhoenixException
    {
        DetailedWorkHours hhdm = new DetailedWorkHours(0L);

        if (date == null)
        {
            throw new IllegalArgumentException("Date parameter may not be null.");
        }

        setDetailedWorkHours(date, hhdm);
    }

    /**
     * Marks the date as a fixed 08:00-15:59 work day, whatever the weekday pattern says.
     */
    public void setWorkDay(Date date) throws PhoenixException, ValueObjectException
    {
        DetailedWorkHours hhdm = new DetailedWorkHours("08:00-15:59");

        if (date == null)
        {
            throw new IllegalArgumentException("Date parameter may not be null.");
        }

        setDetailedWorkHours(date, hhdm);
    }

    /**
     * Copies the total hours of the date's weekday into an exception for that date; a null date
     * fails inside Calendar.setTime instead of with the usual message.
     */
    public void setStandardWorkDay(Date date) throws PhoenixException, ValueObjectException
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        double workHours = getStandardTotalWorkHours(dayOfWeek);

        DetailedWorkHours detailedWorkHours = new DetailedWorkHours(getDetailedWorkHours(workHours));

        setDetailedWorkHours(date, detailedWorkHours);
    }

    /**
     * Registers an Exception Date on the Date passed in. Once the update() method is called this
     * exception date will be stored in the calendar data in the database where the HalfHourDayMap
     * will be defined from the <i>hrs</i>
     * 
     * @param date The date to register this exception on.
     * @param hrs the hours in double
     * @exception PhoenixException If the HalfHourDayMap could not be set on the database.
     */
    public void setExceptionDay(Date date, double hrs) throws PhoenixException, ValueObjectException
    {
        // Whole and half hours are centred around midday by getDetailedWorkHours(double) before
        // the date check runs.
        DetailedWorkHours hhdm = new DetailedWorkHours(getDetailedWorkHours(hrs));

        if (date == null)
        {
            throw new IllegalArgumentException("Date parameter may not be null.");
        }

        setDetailedWorkHours(date, hhdm);
    }

    /**
     * Sets the working day for the given day Index (1- Sunday, 7 - Saturday) to the passed value.
     * 
     * @param iDayOfWeek day of the week (builtin Calendar interface is used (Calendar.SUNDAY))
     * @param hhdm A HalfHourDayMap defining the working hours of this day. Note: Every other day
     *        with this week on it will be changed to match this Half Hour Day Map as well, since
     *        each Standard day represents every week day.
     * @exception PhoenixException If the HalfHourDayMap could not be set on the database.
     * @exception IllegalArgumentException  if <code>hhdm</code> parameter is null.
     */
    public void setStandardDetailedWorkHours(int iDayOfWeek, DetailedWorkHours hhdm)
            throws PhoenixException
    {
        if (hhdm == null)
        {
            throw new IllegalArgumentException("Detailed work hours parameter may not be null.");
        }
        // Rejects any day outside 1 to 7 before the array is indexed.
        getOrAddColumn(iDayOfWeek);

        // On a new calendar this call writes all seven default days back through this method
        // before returning.
        WorkTimeMap[] workTimeMapArray = ensureWorkTimeMaps();

        workTimeMapArray[iDayOfWeek - 1] = toWorkTimeMap(hhdm);

        // Add the week day's work map to BO's rawvalue.
        WorkTimeMap workTimeMap = toWorkTimeMap(hhdm);
        // Field 22 is also used as a date-keyed map, so here it is treated as a raw Map holding
        // weekday-index keys as well.
        Map<Integer, WorkTimeMap> map = (Map<Integer, WorkTimeMap>) (Map) getDateWorkMap();
        map.put(iDayOfWeek - 1, workTimeMap);
        setRawValue(BOCalendarDef.ID_EditedCalendarDelta, map);
 
    }

    /**
     * Carries the time bitmap as a long into a new BSWorkTimeMap.
     */
    private static WorkTimeMap toWorkTimeMap(DetailedWorkHours halfHourDayMap)
    {
        if (halfHourDayMap == null)
        {
            throw new IllegalArgumentException("Half hour day map parameter may not be null.");
        }

        BSWorkTimeMap workTimeMap = new BSWorkTimeMap();

        workTimeMap.setTimeMap(halfHourDayMap.getTimeBitmapAsLong());

        return workTimeMap;
    }
    
    /**
     * Creates and stores an empty map in EditedCalendarDelta on first use, so callers can always put into it.
     */
    private Map<Date, WorkTimeMap> getDateWorkMap() throws PhoenixException
    {
        Map<Date, WorkTimeMap> editedCalendarDelta = null;

        editedCalendarDelta = (Map<Date, WorkTimeMap>) getRawValue(BOCalendarDef.ID_EditedCalendarDelta);

        if (editedCalendarDelta == null)
        {
            editedCalendarDelta = new HashMap<Date, WorkTimeMap>();
            setRawValue(BOCalendarDef.ID_EditedCalendarDelta, editedCalendarDelta);
        }

        return editedCalendarDelta;
    }

    public int[] getInternalDailyWorkTimeField() throws PhoenixException
    {
        return (int[])getObjectOrNull(BOCalendarDef.ID_DailyWorkTime);
    }

    /**
     * iDayofWeek must be 1 to 7; the value is converted from milliseconds to hours.
     */
    public double getStandardTotalWorkHours(int iDayofWeek) throws PhoenixException
    {
        int[] array = getInternalDailyWorkTimeField();
        return array[iDayofWeek - 1] / 1000.0 / 60.0 / 60.0;
    }

    /**
     * Gets the standard daily work hours in a calendar's work week (starting from Sunday up 
     * through Saturday).
     * 
     * Standard daily work hours refers to the work times for that day for the majority of the
     * week's days, as opposed to any exceptions.
     */
    public double[] getDailyWorkHours()
    {
        int[] dailyWorkHours = null;
        try
        {
            dailyWorkHours = getInternalDailyWorkTimeField();
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
        double[] actualWorkhours = new double[7];
        
        // If the field read fails, dailyWorkHours stays null and this loop throws
        // NullPointerException.
        for (int i = 0; i < dailyWorkHours.length; i++)
        {
            // Only positive values are converted to hours; zero or negative values are copied as
            // they are.
            if (dailyWorkHours[i] > 0)
            {
                actualWorkhours[i] = dailyWorkHours[i] / 1000.0 / 60.0 / 60.0;
            }
            else
            {
                actualWorkhours[i] = dailyWorkHours[i];
            }
        }


        return actualWorkhours;
    }

    /**
     * Gets the detailed working hours defined as the standard day for every non holiday
     * and non exception date in the work week represented by the given day index.
     *
     * @param iDayOfWeek day of the week (builtin Calendar interface is used (Calendar.SUNDAY))
     * @return A HalfHourDayMap defining the working hours of the standard day.
     * @exception PhoenixException If the day of week is out of bounds.
     */
    public DetailedWorkHours getStandardDetailedWorkHours(int iDayOfWeek) throws PhoenixException
    {
        getOrAddColumn(iDayOfWeek);
        WorkTimeMap[] array = getDayWorkMaps();

        return toDetailedWorkHours(array[iDayOfWeek - 1]);
    }

    /**
     * Only checks the range; it throws for values outside Calendar.SUNDAY to Calendar.SATURDAY.
     */
    private static void getOrAddColumn(int iDayOfWeek) throws PhoenixException
    {
        if (iDayOfWeek < Calendar.SUNDAY || iDayOfWeek > Calendar.SATURDAY)
        {
            throw new PhoenixException("The day of week is out of bounds.");
        }
    }

    private WorkTimeMap[] ensureWorkTimeMaps() throws PhoenixException
    {
        if (workTimeMaps == null)
        {
            // Ensure calendar data loaded.
            try
            {
                workTimeMaps = getDayWorkMaps();
            }
            catch (Exception ex)
            {
            }
            
            if (workTimeMaps == null)
            {
                // Creating data for a brand new calendar.
                workTimeMaps = new WorkTimeMap[7];

                for (int i = 0; i < workTimeMaps.length; i++)
                {
                    // For a new calendar Sunday and Saturday get an empty work map and the other
                    // days get the default map.
                    if (i + 1 == Calendar.SATURDAY || i + 1 == Calendar.SUNDAY)
                    {
                        workTimeMaps[i] = new BSWorkTimeMap();
                    }
                    else
                    {
                        workTimeMaps[i] = CalendarUtil.getDefaultWorkMap();
                    }

                    // Set work map to this new calendar.
                    setStandardDetailedWorkHours(i + 1, toDetailedWorkHours(workTimeMaps[i]));
                }

                // Store the new maps in the row set.
                try
                {
                    // The DailyWorkMap field is also added to the row set under its name, and any
                    // failure is ignored.
                    rowSet.appendField("DailyWorkMap", BOCalendarDef.BOCALENDAR_DEF
                            .getFieldDef()[BOCalendarDef.ID_DailyWorkMap].getSQLType());
                    rowSet.updateObject(rowSet.getColumnIndex("DailyWorkMap"),
                            workTimeMaps);
                }
                catch (Exception ex)
                {
                }
            }
        }

        return workTimeMaps;
    }

    /**
     * Builds a time range centred on midday, rounding the fraction to the nearest half hour (over
     * .25 up to a half, .75 or more up to a whole hour); 8.0 hours yields "8:00-15:59".
     */
    public String getDetailedWorkHours(double hrs)
    {
        String detailedHours = "11:30-12:59";

        double hours = (int)hrs;
        double fraction = hrs - (int)hrs;
        double addValue = 0;
        double subVaue = 0;

        if (fraction > 0.25 && fraction < 0.75)
        {

            hours += 0.5;
            fraction = 0.5;

        }
        else if (fraction >= 0.75)
        {

            hours += 1.0;
            fraction = 0.0;
        }
        else
        {

            fraction = 0;
        }

        double index = (int)hours / 2.0;

        if (index == (int)index)
        {

            if (fraction > 0)
            {
                addValue = 0.7;
            }
            else
            {
                addValue = 0;
            }
        }
        else
        {

            if (fraction > 0)
            {
                addValue = 0.5;
                subVaue = 0.2;
            }
            else
            {
                subVaue = 0.2;
                addValue = 0.2;
            }
        }

        // The numbers are joined with dots and the dots then turned into colons; for 8 hours index
        // is 4, giving 8.00 and 15.59.
        detailedHours = Double.toString(12 - index - subVaue) + "0-"
                + Double.toString(11.59 + index + addValue);

        return (detailedHours.replace('.', ':'));
    }

    /**
     * Gets all the standard detailed work hours defined for the calendar work week (7 days)
     *
     * Each day of the week's work hours is represented n the the result array the HalfHourDayMap  
     * of that day.
     *
     * Use the {@link #getStandardDetailedWorkHours(int)} instead of this method to get the standard work
     * hours of one specific week day.
     *
     * @return HalfHourDayMap[] array of hhdm representing standard day for each day in the week
     * @exception PhoenixException If the HalfHourDayMap could not be retreived from the database.
     */
    public DetailedWorkHours[] getDetailedWorkHoursForWeek()throws PhoenixException {
        
        // Reads the DailyWorkMap field directly, so a null map in any slot throws through
        // toDetailedWorkHours.
        WorkTimeMap[] tMap = (WorkTimeMap[]) this.getRawValue(BOCalendarDef.FLD_DailyWorkMap);
        DetailedWorkHours[] wHrs = new DetailedWorkHours[tMap.length];
        
        for(int i=0;i<tMap.length;i++) {
            
            wHrs[i] = CalendarBase.toDetailedWorkHours(tMap[i]);
        }

        return wHrs;
    }
}
