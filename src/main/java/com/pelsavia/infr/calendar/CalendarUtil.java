/*
 * Static calendar arithmetic for work calendars. It converts Java dates to and from day-number
 * doubles counted from 1899-12-30 and rounds instants to whole minutes. It also walks the per-day
 * minute maps supplied by a CalendarFacade to find the next or previous work or non-work instant,
 * the work time between two dates, and a start or finish date from a work duration. Most methods
 * borrow a Calendar from the shared CALENDAR_POOL and push it back in a finally block. The
 * work-time searches return early when the facade reports a continuous calendar. Calendar blob
 * text is parsed into per-weekday work times and WorkTimeMap instances plus per-day exception
 * deltas, and a 48-bit half-hour mask converts to and from "HH:MM" s/f child nodes.
 */
package com.pelsavia.infr.calendar;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * A set of Static functions for performing Calendar Calculation
 *
 */

public class CalendarUtil 
{
    // This is the tolerance for comparision of dates and times
    // It allows dates and times to be rounded to the nearest half minute
    // for comparison purposes.
    public static final long TIME_TOL = 30000L; 
    /**
     * Unit constants are built from one another, so changing one changes every constant derived
     * from it below.
     */
    public static final int HOURS_IN_DAY = 24; 
    public static final int MINUTES_IN_HOUR = 60; 
    public static final int SECONDS_IN_MINUTES = 60;
    public static final int MILLISECONDS_IN_MINUTE = SECONDS_IN_MINUTES * 1000; 
    public static final int MILLISECONDS_IN_HOUR = MILLISECONDS_IN_MINUTE * MINUTES_IN_HOUR; 
    /**
     * 24 x 3,600,000 = 86,400,000 ms; the cast makes the product a long, which the later day, week
     * and year multiples need.
     */
    public static final long MILLISECONDS_IN_DAY = (long) HOURS_IN_DAY * MILLISECONDS_IN_HOUR; 

    public static final long ONE_TIMEUNIT = MILLISECONDS_IN_MINUTE; 
    public static final long ONE_HOUR = MILLISECONDS_IN_HOUR; 
    public static final long ONE_DAY = MILLISECONDS_IN_DAY; 
    public static final long ONE_WEEK = 7 * ONE_DAY; 
    /**
     * A fixed 365 days; leap days are not counted.
     */
    public static final long ONE_YEAR = 365 * ONE_DAY; 
    /**
     * 30,000 ms, the same tolerance as TIME_TOL; it is used both for rounding to the nearest
     * minute and for isTimeEqual.
     */
    public static final long HALF_MINUTE = MILLISECONDS_IN_MINUTE / 2;
    
    /**
      * Default Start/Finish times for 5 day work week
      */
    public static final int DEFAULT_WORKDAY_HOURS = 8;
    /**
     * 8 x 3,600,000 = 28,800,000 ms, the work time given to each default weekday in
     * parseCalendarData.
     */
    public static final int DEFAULT_DAY_WORKTIME = MILLISECONDS_IN_HOUR * DEFAULT_WORKDAY_HOURS;
    /**
     * 86,400,000 ms still fits in an int, so this stays an int like DEFAULT_DAY_WORKTIME.
     */
    public static final int CONTINUOUS_DAY_WORKTIME = HOURS_IN_DAY * MILLISECONDS_IN_HOUR;
    /**
     * Suffixes appended by getWorkTimeNodes: an even half-hour slot prints ":00" and an odd one
     * prints ":30".
     */
    public static final String MINUTE_HOUR_STR=":00";
    public static final String MINUTE_HALF_STR=":30";

    /**
     * Every pop must be matched by a push of the same Calendar; the methods below do this in
     * finally blocks so that an exception from the facade still returns the calendar.
     */
    public static final CalendarPool CALENDAR_POOL = CalendarPool.getCalendarPool();


    //The time is 1899/12/30 00:00:00:000
    //This is the Base Time used in Delphi Date Calculations

    /**
       Instance of a Calendar set to The Delphi Base Time,(1899/12/30 00:00:00:000)
    * 
    */
    public static final Calendar DELPHI_BASE_TIME_CAL = 
        new GregorianCalendar(1899,Calendar.DECEMBER,30);

    /**
       Day of the week (0 to 6) of the Delphi Base Date
    */
    public static final int DELPHI_BASE_TIME_DAY_OF_WEEK = 
        DELPHI_BASE_TIME_CAL.get(Calendar.DAY_OF_WEEK)-1;

    /**
     * Built lazily by getDefaultWorkMap and then handed out as one shared instance, so a caller
     * that changes the returned map changes it for every later caller.
     */
    private static WorkTimeMap defaultWorkMap = null;

    /**
       Milliseconds of the Delphi Base Time
    */
    public static long s_DelphiBaseTimeForJavaDate = DELPHI_BASE_TIME_CAL.getTime().getTime();

    /**
       Given a day index (days since the Delphi Base Date), returns the day of the week (0 to 6),
       using DELPHI_BASE_TIME_DAY_OF_WEEK as offset
    */
    public static int getDayOfWeek(int dayIndex)
    {
      // With DAY_OF_WEEK Saturday (7) for the base date, the offset is 6, so day index 1 gives (1
      // + 6) % 7 = 0, the Calendar.SUNDAY - 1 value. Java's % keeps the sign of the dividend, so a
      // negative dayIndex can give a negative result.
      return (dayIndex + DELPHI_BASE_TIME_DAY_OF_WEEK) % 7;
    }

    public static Date roundDate(Date inputDate)
    {
        long millis = inputDate.getTime();
        // Adding half a minute before integer division rounds to the nearest minute: 10:00:29.999
        // becomes 10:00 and 10:00:30.000 becomes 10:01. Seconds and milliseconds are dropped from
        // the result.
        millis = (millis + HALF_MINUTE)/ONE_TIMEUNIT * ONE_TIMEUNIT ;// Don't need to floor              
        Date newDate = new Date(millis);
        return newDate;
    }
    
    public static long convertDateDoubleToLong(double dDate)
    {
        
        // This uses a local pool reference rather than CALENDAR_POOL, and pop and push are not
        // wrapped in try/finally.
        CalendarPool calendarPool = CalendarPool.getCalendarPool();
        Calendar cal = calendarPool.pop();

        // The day count is scaled by 86,400,000 ms and rounded to whole milliseconds, then offset
        // from the base instant. For example, 1.5 lands 129,600,000 ms after the base, which is
        // noon of the following day.
        cal.setTime(new Date(Math.round(dDate * 1000*60*60*24)+s_DelphiBaseTimeForJavaDate));

         // The calendar is only needed to read the DST offset at that instant. Subtracting it
         // undoes the offset that convertCalendarToDouble adds, so a whole-number day maps back to
         // local midnight in summer as well as in winter.
         long dateDouble = cal.getTime().getTime() - cal.get(Calendar.DST_OFFSET);

         calendarPool.push(cal);

         return dateDouble;
    }
    



    public static Date convertDoubleToDate(double dDate)
    {
        // Same conversion as convertDateDoubleToLong, wrapped in a new Date.
        return new Date(convertDateDoubleToLong(dDate));
    }
    
    public static double convertDateToDouble(Date date) 
    { 
        // The pooled calendar is only needed so that convertCalendarToDouble can read the DST
        // offset for this date.
        Calendar cal = CalendarPool.getCalendarPool().pop(); 
        cal.setTime(date); 
        double value = convertCalendarToDouble(cal); 
        CalendarPool.getCalendarPool().push(cal); 
        return value; 
    }
    
    /**
     * Returns the default work hours - 8:00am to 12:00pm and 1:00pm to 5:00pm.
     */
    public static WorkTimeMap getDefaultWorkMap()
    {
        // Lazy creation on first call; later calls return the same object.
        if (defaultWorkMap == null)
        {
            defaultWorkMap = new BSWorkTimeMap();
            // setMinutes takes an inclusive end minute, so 480..719 covers 08:00 up to 12:00, and
            // 780..1019 covers 13:00 up to 17:00. The two ranges total 480 minutes, matching
            // DEFAULT_WORKDAY_HOURS.
            defaultWorkMap.setMinutes(8 * 60, 12 * 60 - 1);
            defaultWorkMap.setMinutes(13 * 60, 17 * 60 - 1);
        }
        return defaultWorkMap;
    }

    public static void rollBackToBeginningOfDay(Calendar cal)
    {
        // Year, month and day are read before clear(), because clear() wipes every field.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // After clear() only the date is set again, so the hour, minute, second and millisecond
        // all become 0, giving local midnight.
        cal.clear();
        cal.set(year, month, day);
    }

    /**
     * The same pattern as rollBackToBeginningOfDay, but it sets 23:59:59; milliseconds stay 0 from
     * clear(), so the result is one second short of the next midnight.
     */
    public static void rollUpToEndOfDay(Calendar cal)
    {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.clear();
        cal.set(year, month, day, 23, 59, 59);
    }

    /**
     * Date end of week for p_week in same month as p_week ?
     */
    public static boolean doesWeekEndInSameMonth(Date p_week)
    {
        // A fresh GregorianCalendar is used here instead of the pool, so nothing has to be pushed
        // back.
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(p_week);
        return (com.pelsavia.common.util.CalendarUtil.doesWeekEndInSameMonth(cal)); 
    }


    /**
     * Is date1 in same work week as date2
     */
    public static boolean isInSameWeek(Calendar date1, Calendar date2)
    {
        boolean bRet = false;
        Calendar c1=null;
        Calendar c2=null;
        try
        {
            // Copies are rolled back rather than the arguments, so the caller's calendars are left
            // untouched.
            c1 = CALENDAR_POOL.pop();
            c1.setTime(date1.getTime());
            com.pelsavia.common.util.CalendarUtil.rollBackToBeginningOfWeek(c1);

            c2 = CALENDAR_POOL.pop();
            c2.setTime(date2.getTime());
            com.pelsavia.common.util.CalendarUtil.rollBackToBeginningOfWeek(c2);

            // Calendar.equals compares the instant and also calendar settings such as time zone
            // and first day of week. The result therefore depends on both pooled calendars sharing
            // those settings as well as the week start.
            if(c1.equals(c2))
                bRet = true;
        }
        finally
        {
            // Runs even when a rollback throws, so both borrowed calendars are always offered back
            // to the pool.
            CALENDAR_POOL.push(c1);
            CALENDAR_POOL.push(c2);
        }
        return bRet;
    }
    
    public static boolean isInSameMonth(Date date1, Date date2)
    {
        boolean bRet = false;
        Calendar c1=null;
        Calendar c2=null;
        try
        {
            // The Dates are loaded into pooled calendars only so that their local year and month
            // fields can be read.
            c1 = CALENDAR_POOL.pop();
            c1.setTime(date1);

            c2 = CALENDAR_POOL.pop();
            c2.setTime(date2);
        
            // Both the year and the month fields are compared.
            if(c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH))
                bRet = true;
            
        }
        finally
        {
            // Borrowed calendars are returned even if setTime throws.
            CALENDAR_POOL.push(c1);
            CALENDAR_POOL.push(c2);
        }
        return bRet;    
    }
    
    
    

    public static void rollUpNWeeks(Calendar cal, int numWeeksToRollUp)
    {
        // Weeks are applied as DATE additions, so the wall-clock time is kept across a DST change.
        // Two weeks adds 14 days, not 14 x 86,400,000 ms.
        int days = numWeeksToRollUp * 7;
        cal.add(Calendar.DATE, days);
    }
    
    
    public static void rollUpNMonths(Calendar cal, int numMonthsToRollUp)
    {
        // Calendar.add on MONTH pins the day to the new month's length, so the 31st plus one month
        // becomes the last day of a shorter month.
        cal.add(Calendar.MONTH, numMonthsToRollUp);
    }


    public static void rollBackNWeeks(GregorianCalendar cal, int numWeeksToRollBack)
    {
        // A positive count moves backward; a negative count moves forward.
        int days = numWeeksToRollBack * 7;
        cal.add(Calendar.DATE, -days);
    }

    public static void rollBackToBeginningOfDecade(Calendar cal)
    {
        int year = cal.get(Calendar.YEAR);
        // Decades here start at years ending in 1. For example, 2015 - (2014 % 10) = 2011, and
        // 2010 - (2009 % 10) = 2001.
        year = year - (year -1) % 10;
        cal.clear();
        // Month 0 is January, and clear() makes the time midnight.
        cal.set(year, 0, 1);
    }

    private static final int getMinuteIndex(Calendar cal)
    {
        // Minute of the day in 0..1439; for example, 13:45 gives 13 x 60 + 45 = 825. This is the
        // index space that every WorkTimeMap call in this class uses.
        return cal.get(Calendar.HOUR_OF_DAY) * MINUTES_IN_HOUR + cal.get(Calendar.MINUTE);
    }

    private static final int getMinuteIndex(Date date)
    {
        // The date is loaded into a pooled calendar only to read its local hour and minute.
        Calendar cal = CALENDAR_POOL.pop();
        cal.setTime(date);
        int index = getMinuteIndex(cal);
        CALENDAR_POOL.push(cal);
        return index;
    }

    private static final void setMinuteIndex(Calendar cal, int iMinuteIndex)
    {
        // Splits the index back into hours and minutes; 825 sets 13:45. Seconds and milliseconds
        // already in cal are left as they are.
        cal.set(Calendar.HOUR_OF_DAY, iMinuteIndex / MINUTES_IN_HOUR);
        cal.set(Calendar.MINUTE, iMinuteIndex % MINUTES_IN_HOUR);
    }
    
    public static int getDayIndex(Calendar cal)
    {
        // The (int) cast truncates toward zero, so noon of day 2 (2.5) gives day index 2.
        return (int)convertCalendarToDouble(cal);
    }
    
    /**
        returns day index (days since DELPHI_BASE_TIME)
    */
    public static double convertCalendarToDouble(Calendar cal)
    {
        // Adding the DST offset makes a summer local midnight come out as a whole number of days,
        // since the base instant is a winter midnight. The millisecond difference is then divided
        // down to days.
        return (cal.getTimeInMillis()+cal.get(Calendar.DST_OFFSET) 
            - s_DelphiBaseTimeForJavaDate)/1000.0/60.0/60.0/24.0;
    }

    public static Calendar getCalendarbyDayIndex(int iDayIndex)
    {
        // This is a new Calendar from Calendar.getInstance, not a pooled one, so the caller owns
        // it and must not push it into the pool.
        Calendar thatDay = Calendar.getInstance();
        thatDay.setTime(convertDoubleToDate(iDayIndex));
        return thatDay;
    }
    
    public static boolean isTimeEqual(long t1, long t2)
    {
        // The comparison is inclusive: a gap of 30,000 ms counts as equal and a gap of 30,001 ms
        // does not.
        return (Math.abs(t2-t1) <= HALF_MINUTE);
    }

    public static boolean isNextMonth(Calendar first, Calendar second) 
    { 
        boolean bRet = false; 
        Calendar cal = null; 
        try 
        { 
            cal = CALENDAR_POOL.pop(); 
            cal.setTime(first.getTime()); 
            // Month addition carries into the next year, so December of one year matches January
            // of the next. Only the month and year fields of second are compared, not the day.
            cal.add(Calendar.MONTH, 1); 
            if ((cal.get(Calendar.MONTH) == second.get(Calendar.MONTH)) && (cal.get(Calendar.YEAR) == second.get(Calendar.YEAR))) 
            { 
                bRet = true; 
            } 
        } 
        finally 
        { 
            CALENDAR_POOL.push(cal); 
        } 
        return bRet; 
    } 


    
    private static long  convertDurationToMS(Duration duration)
    {
        // Converts hours to milliseconds rounded to whole seconds. For example, 1.25 h becomes
        // 4,500 s, or 4,500,000 ms; 0.0001 h is 0.36 s and rounds to 0.
        return (Math.round(duration.doubleValue()*MILLISECONDS_IN_HOUR/1000)*1000L);
    }
    
    private static Duration convertMSToDuration(long lTime)
    {
        // Milliseconds to fractional hours; 1,800,000 ms becomes 0.5.
        return new Duration(((double)lTime)/((double)MILLISECONDS_IN_HOUR));
    }
    
    public static Duration getDayWorkDuration(CalendarFacade boCal, Date date)
        throws PhoenixException
    {
        Calendar cal = null;
        try
        {
            cal = CALENDAR_POOL.pop();
            cal.setTime(date);
            // The return happens inside try, so the finally block still pushes the pooled calendar
            // back after the call.
            return  getDayWorkDuration(boCal, cal);
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }

    public static Duration getDayWorkDuration(CalendarFacade boCal, Calendar cal)
        throws PhoenixException
    {
        // The facade reports the day's work time in milliseconds, which is converted to hours.
        return convertMSToDuration(boCal.getDayWorkTime(cal));
    }
    
    public static Date getNextWorkTime(CalendarFacade boCal,
                                       Date dateIn,  // Date From
                                       Date dateLateLimit) // Limit Latest Date to Return
        throws PhoenixException
    {
        // If the limit is earlier than the start, the search is skipped and dateIn comes back
        // unchanged.
        if (dateLateLimit.before(dateIn))
        {
            return dateIn;
        }
        // In a continuous calendar every instant is work time, so dateIn is already a work time.
        boolean bContinuous = boCal.getContinuousFlag();
        if (bContinuous)
        {
            return dateIn;
        }

        Calendar cal = null;
        try
        {

            cal = CALENDAR_POOL.pop();

            // Set it to the hours and minutes specified in the input time
            // on the first day
            cal.setTime(dateIn);
            // The minute of day is captured before rolling to midnight, because the roll discards
            // it.
            int iMinuteIndex = getMinuteIndex(cal);
            
            // Midnight lets the loop test compare whole days against the limit, and it zeroes the
            // seconds that the final result keeps.
            rollBackToBeginningOfDay(cal);  // set to midnight

            // Days are visited while their midnight is not after the limit.
            while (!dateLateLimit.before(cal.getTime()))
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                // Asks the day's map for work time searching from iMinuteIndex; a negative value
                // means the rest of that day has none.
                int iWorkStart = dayWorkMap.nextMinuteOn(iMinuteIndex);

                if (iWorkStart >= 0)
                {
                    // cal was at midnight, so the result carries the found hour and minute with
                    // zero seconds and milliseconds.
                    setMinuteIndex(cal, iWorkStart);
                    Date lNextWorkTime = cal.getTime();
                    // The found time is clamped so that nothing later than the limit is returned.
                    if (dateLateLimit.after(lNextWorkTime))
                        return lNextWorkTime;
                    else
                        return dateLateLimit;
                }

                // Later days are searched from their first minute, index 0.
                cal.add(Calendar.DATE, 1);
                iMinuteIndex = 0;
            }
            // No work minute was found on any day up to the limit.
            return dateLateLimit;
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }
    
    /**
     * Without a limit the loop only ends when some day has work, so this relies on the facade
     * eventually reporting a day with work.
     */
    public static Date getNextWorkTime(CalendarFacade boCal,
                                       Date dateIn)  // Date From
        throws PhoenixException
    {
        boolean bContinuous = boCal.getContinuousFlag();
        if (bContinuous)
        {
            return dateIn;
        }

        Calendar cal = null;
        try
        {

            cal = CALENDAR_POOL.pop();

            // Set it to the hours and minutes specified in the input time
            // on the first day
            cal.setTime(dateIn);
            int iMinuteIndex = getMinuteIndex(cal);
            
            while (true)
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                int iWorkStart = dayWorkMap.nextMinuteOn(iMinuteIndex);

                if (iWorkStart >= 0)
                {
                    setMinuteIndex(cal, iWorkStart);
                    Date lNextWorkTime = cal.getTime();
                    return lNextWorkTime;
                }

                // The minute is reset before moving to the next day, so every later day is
                // searched from 00:00.
                iMinuteIndex = 0;
                cal.add(Calendar.DATE, 1);
            }
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }

    public static java.sql.Date getNextWorkTime(CalendarFacade boCal, 
                                       java.sql.Date inDate)  // Date From
        throws PhoenixException
    {
        // java.sql.Date is a subclass of java.util.Date, so the cast is only a widening; the
        // millisecond result is wrapped back into java.sql.Date.
        Date outDate = getNextWorkTime(boCal, (Date)inDate);
        return new java.sql.Date( outDate.getTime() );
    }


    public static java.sql.Date getNextWorkTime(CalendarFacade boCal, 
                                       java.sql.Date inDate,  //Date From
                                       java.sql.Date dateLateLimit)// Limit Latest Date To Return
        throws PhoenixException
    {
        // Same wrapping as the one-argument overload, with both the start and the limit widened.
        Date outDate = getNextWorkTime(boCal, (Date)inDate, (Date)dateLateLimit);
        return new java.sql.Date( outDate.getTime() );
    }
    

    public static Date getNextNonWorkTime(CalendarFacade boCal, 
                                          Date dateIn, // Date From 
                                          Date dateLateLimit)// Limit Latest Date To Return
        throws PhoenixException
    {
        // Same guard as getNextWorkTime: when the limit precedes the start, dateIn is returned.
        if(dateLateLimit.before(dateIn))
        {
            return dateIn;
        }
        boolean bContinuous = boCal.getContinuousFlag();
        if(bContinuous)
        {
            // A continuous calendar has no non-work time, so the search runs out and the limit is
            // returned.
            return dateLateLimit;
        }

        Calendar cal = null;
        try
        {
            cal = CALENDAR_POOL.pop();
            cal.setTime(dateIn);
            // The start minute is saved before rolling back to midnight, as in getNextWorkTime.
            int iMinuteIndex = getMinuteIndex(cal);
            
            rollBackToBeginningOfDay(cal);

            while (!dateLateLimit.before(cal.getTime()))
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                // The mirror of the work search: asks for the next non-work minute searching from
                // iMinuteIndex, negative if the day has none left.
                int iWorkEnd = dayWorkMap.nextMinuteOff(iMinuteIndex);
                if (iWorkEnd >= 0)
                {
                    // The minute found is where work stops, so this is the first non-work instant.
                    setMinuteIndex(cal, iWorkEnd);
                    Date lNextWorkTime = cal.getTime();
                    if (dateLateLimit.after(lNextWorkTime))
                        return lNextWorkTime;
                    else
                        return dateLateLimit;
                }
                // Later days are searched from minute 0.
                iMinuteIndex = 0;
                cal.add(Calendar.DATE, 1);
            }
            return dateLateLimit;
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }

    public static java.sql.Date getNextNonWorkTime(CalendarFacade boCal, 
                                          java.sql.Date inDate,
                                          java.sql.Date lateLimtDate)    // Latest date limit to return 
        throws PhoenixException
    {
        // Delegates with the arguments widened to java.util.Date and wraps the answer as
        // java.sql.Date.
        Date outDate = getNextNonWorkTime(boCal, (Date)inDate, (Date)lateLimtDate);
        return new java.sql.Date( outDate.getTime() );
    }



    public static Date getPreviousWorkTime(CalendarFacade boCal, 
                                           Date dateIn, // Date From
                                           Date dateEarlyLimit)	 // Limit Earliest Date to Return
        throws PhoenixException
    {
        // A limit later than dateIn returns dateIn unchanged.
        if (dateEarlyLimit.after(dateIn))    // Invalid limit param so return input date
        {
            return dateIn;
        }
        boolean bContinuous = boCal.getContinuousFlag();
        if (bContinuous)
        {
            // In a continuous calendar the previous work time is dateIn itself.
            return dateIn;
        }

        Calendar cal = null;
        try
        {
            cal = CALENDAR_POOL.pop();
            cal.setTime(dateIn);
            // Searching starts at the minute before dateIn, so that work counts only if it ends at
            // or before dateIn. For example, 12:00 looks at 11:59 first.
            int iMinuteIndex = getMinuteIndex(cal) - 1;
            
            // Moving to 23:59:59 makes the loop keep a day whose end is still at or after the
            // early limit.
            rollUpToEndOfDay(cal);

            // Days are visited backward while their end is not before the limit.
            while (!dateEarlyLimit.after(cal.getTime()))
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                // Asks for the last work minute at or before the given index, negative when none
                // exists earlier that day.
                int iWorkStart = dayWorkMap.lastMinuteOn(iMinuteIndex);

                if (iWorkStart >= 0)
                {
                    // The +1 turns the last work minute into the instant where that work ends. For
                    // example, a last work minute of 719 gives 720, which is 12:00.
                    setMinuteIndex(cal, iWorkStart + 1);
                    Date lPrevWorkTime = cal.getTime();
                    // The found time is clamped so that nothing earlier than the limit is
                    // returned.
                    if (dateEarlyLimit.before(lPrevWorkTime))
                        return lPrevWorkTime;
                    else
                        return dateEarlyLimit;
                }

                // Earlier days are searched from their last minute, 1439.
                iMinuteIndex = HOURS_IN_DAY * MINUTES_IN_HOUR - 1;
                cal.add(Calendar.DATE, -1);
            }
            return dateEarlyLimit;
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }


    public static Date getPreviousWorkTime(CalendarFacade boCal, 
                                           Date dateIn)	 
        throws PhoenixException
    {
        // A continuous calendar returns dateIn, as in the limited overload.
        boolean bContinuous = boCal.getContinuousFlag();
        if (bContinuous)
        {
            return dateIn;
        }

        Calendar cal = null;
        try
        {
            cal = CALENDAR_POOL.pop();
            cal.setTime(dateIn);
            // Starts one minute before dateIn, as in the limited overload. The loop has no lower
            // bound and relies on some earlier day having work.
            int iMinuteIndex = getMinuteIndex(cal) - 1;
            
            while (true)
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                int iWorkStart = dayWorkMap.lastMinuteOn(iMinuteIndex);

                if (iWorkStart >= 0)
                {
                    // The +1 again converts the last work minute into the end of that work.
                    setMinuteIndex(cal, iWorkStart + 1);
                    Date lNextPrevTime = cal.getTime();
                    return lNextPrevTime;
                }

                // Earlier days are searched from minute 1439.
                iMinuteIndex = HOURS_IN_DAY * MINUTES_IN_HOUR - 1;
                cal.add(Calendar.DATE, -1);
            }
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }
    
    public static Date getPreviousNonWorkTime(CalendarFacade boCal, 
                                              Date dateIn, 
                                              Date dateEarlyLimit)//	Limit Earliest Date to Return
        throws PhoenixException
    {
        // A limit after dateIn returns dateIn unchanged.
        if(dateEarlyLimit.after(dateIn))
        {
            return dateIn;
        }
        boolean bContinuous = boCal.getContinuousFlag();
        if(bContinuous)
        {
            // A continuous calendar has no non-work time, so the earliest allowed instant is
            // returned.
            return dateEarlyLimit;
        }

        Calendar cal = null;
        try
        {
            cal = CALENDAR_POOL.pop();
            cal.setTime(dateIn);
            // Searches from the minute before dateIn, as the previous-work search does.
            int iMinuteIndex = getMinuteIndex(cal) - 1;
            
            rollUpToEndOfDay(cal);

            // -1 makes the loop run at least once; it ends only once a non-work minute is found or
            // the day falls before the limit.
            int iWorkStart = -1;
            while(iWorkStart < 0)
            {
                // The limit check happens before each day's lookup, so no day whose end is earlier
                // than the limit is searched.
                if (dateEarlyLimit.after(cal.getTime()))
                {
                    return dateEarlyLimit;
                }
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                iWorkStart = dayWorkMap.lastMinuteOff(iMinuteIndex);
                // The reset happens after the first lookup, so only dateIn's own day uses the
                // starting minute and every earlier day starts from 1439.
                iMinuteIndex = HOURS_IN_DAY * MINUTES_IN_HOUR - 1;
                // Moves back a day only when no minute was found on this day.
                if (iWorkStart < 0)
                    cal.add(Calendar.DATE, -1);
            }

            // The +1 gives the instant at which that non-work minute ends, that is, where the
            // following work began.
            setMinuteIndex(cal, iWorkStart + 1);
            Date lPrevWorkTime = cal.getTime();
            if (dateEarlyLimit.before(lPrevWorkTime))
                return lPrevWorkTime;
            else
                return dateEarlyLimit;
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }
    
    
    public static java.sql.Date getPreviousNonWorkTime(CalendarFacade boCal, 
                                              java.sql.Date inDate, 
                                              java.sql.Date earlyLimtDate)//	Limit Earliest Date to Return
        throws PhoenixException
    {
        // Delegates with widened arguments and wraps the result as java.sql.Date.
        Date outDate = getPreviousNonWorkTime(boCal, (Date)inDate, (Date)earlyLimtDate);
        return new java.sql.Date( outDate.getTime() );
    }

    
    public static java.sql.Date getPreviousWorkTime(CalendarFacade boCal, 
                                           java.sql.Date inDate, 
                                           java.sql.Date earlyLimtDate)	 // Limit Earliest Date to Return
        throws PhoenixException
    {
        // Delegates with widened arguments and wraps the result as java.sql.Date.
        Date outDate = getPreviousWorkTime(boCal, (Date)inDate, (Date)earlyLimtDate);
        return new java.sql.Date( outDate.getTime() );
    }
    

    public static java.sql.Date getPreviousWorkTime(CalendarFacade boCal, 
                                           java.sql.Date inDate)
        throws PhoenixException
    {
        // Delegates with the argument widened and wraps the result as java.sql.Date.
        Date outDate = getPreviousWorkTime(boCal, (Date)inDate);
        return new java.sql.Date( outDate.getTime() );
    }



    
    
    /**
     * Callers pass spans within one day, or from a time up to the next midnight. This matters
     * because the sum uses minute-of-day indexes, which reset at midnight.
     */
    private static long getWorkDurationMS(CalendarFacade boCal, Date dateFromTime, Date dateToTime)
        throws PhoenixException
    {
        final int MINUTES_IN_24_HOURS = 24 * 60;    // 1440
        
        int iWorkMinutes = 0;
        // Jumps to the first work instant within the span, clamped to dateToTime.
        dateFromTime = getNextWorkTime(boCal, dateFromTime, dateToTime);

        // Each pass counts one work block: from a work start to the next non-work instant, both
        // clamped to dateToTime.
        while (dateFromTime.before(dateToTime))
        {
            Date dateTemp = dateFromTime;
            int iStartMinuteIndex = getMinuteIndex(dateFromTime);

            // The non-work search is clamped to dateToTime, so a block running past the end is cut
            // at the end.
            dateFromTime = getNextNonWorkTime(boCal, dateFromTime, dateToTime);
            int iEndMinuteIndex = getMinuteIndex(dateFromTime);
            // next non-work time is at midnight, set end-time to (24 x 60 + 0) = 1440 minutes
            if (iEndMinuteIndex == 0 && dateTemp.before(dateFromTime))
                iEndMinuteIndex = MINUTES_IN_24_HOURS;

            // Minute indexes drop seconds. For example, 13:00 to 17:00 adds 1020 - 780 = 240
            // minutes.
            iWorkMinutes += (iEndMinuteIndex - iStartMinuteIndex);

            if (dateFromTime.before(dateToTime))
            {
                // Moves to the next work block only while time remains in the span.
                dateFromTime = getNextWorkTime(boCal, dateFromTime, dateToTime);
            }
        }
        // Total minutes times 60,000 gives milliseconds; 240 minutes is 14,400,000 ms.
        return ((long)iWorkMinutes) * ONE_TIMEUNIT;
    }

    public static long getDurationMS(CalendarFacade boCal,
                                     Date dateFromTime,
                                     Date dateToTime)	  
        throws PhoenixException
    {
        // An empty or reversed span counts as no work time; getSignedDurationMS handles the
        // reversed order.
        if (! dateFromTime.before(dateToTime))
        {
            return 0;
        }

        boolean bContinuous = boCal.getContinuousFlag();
        if (bContinuous)
        {
            // In a continuous calendar all elapsed time is work time, so the duration is the plain
            // millisecond difference.
            return dateToTime.getTime() - dateFromTime.getTime();
        }
        
        long lWorkMS = 0L;

        Calendar calFromTime = null;
        Calendar calToTime = null;
        Calendar calEndOfFirstDay = null;
        Calendar calBeginningOfLastDay = null;
        
        try
        {
            calFromTime = CALENDAR_POOL.pop();
            calFromTime.setTime(dateFromTime);

            calToTime = CALENDAR_POOL.pop();
            calToTime.setTime(dateToTime);

            // Both the year and the day of year are compared, so the same date in different years
            // is not treated as one day.
            if (calFromTime.get(Calendar.YEAR) == calToTime.get(Calendar.YEAR) &&
                calFromTime.get(Calendar.DAY_OF_YEAR) == calToTime.get(Calendar.DAY_OF_YEAR))
            {
                lWorkMS = getWorkDurationMS(boCal, calFromTime.getTime(), calToTime.getTime());
                return lWorkMS;
            }

            // The span is split into a partial first day, whole middle days and a partial last
            // day. For example, Monday 14:00 to Wednesday 10:00 splits into Monday 14:00 to
            // midnight, Tuesday, and Wednesday 00:00 to 10:00.
            calEndOfFirstDay = CALENDAR_POOL.pop();
            calEndOfFirstDay.clear();
            // Setting a day-of-month one past the month's end carries into the next month when the
            // calendar is lenient, as Calendar is by default. This gives midnight after the first
            // day.
            calEndOfFirstDay.set(calFromTime.get(Calendar.YEAR),
                              calFromTime.get(Calendar.MONTH),
                              calFromTime.get(Calendar.DAY_OF_MONTH)+1);

            calBeginningOfLastDay = CALENDAR_POOL.pop();
            calBeginningOfLastDay.clear();
            // Midnight at the start of the last day, the boundary for the final partial day.
            calBeginningOfLastDay.set(calToTime.get(Calendar.YEAR),
                              calToTime.get(Calendar.MONTH),
                              calToTime.get(Calendar.DAY_OF_MONTH));


            // The first day runs up to the next midnight, which getWorkDurationMS counts with its
            // 1440 end index.
            lWorkMS += getWorkDurationMS(boCal, calFromTime.getTime(), calEndOfFirstDay.getTime());
            // Change fromtime to be beginning of next day
            rollBackToBeginningOfDay(calFromTime);
            // The start moves to midnight of the second day, which begins the span of whole days.
            calFromTime.add(Calendar.DATE, 1);

            // The facade supplies the work time for the whole days from calFromTime up to
            // calBeginningOfLastDay; when the span is only two days, these are the same midnight.
            lWorkMS += boCal.getDayWorkTime(calFromTime, calBeginningOfLastDay);
            // The last day is counted from its midnight to the real end time.
            lWorkMS += getWorkDurationMS(boCal, calBeginningOfLastDay.getTime(), calToTime.getTime());
            return lWorkMS;
        }
        finally
        {
            CALENDAR_POOL.push(calFromTime);
            CALENDAR_POOL.push(calToTime);
            CALENDAR_POOL.push(calEndOfFirstDay);
            CALENDAR_POOL.push(calBeginningOfLastDay);
        }
    }

    public static Duration getDuration(CalendarFacade boCal, Date fromDate, Date toDate)
        throws PhoenixException
    {
        // A missing bound means zero duration rather than an exception.
        if (fromDate == null || toDate == null)
            return Duration.ZERO_DURATION;

        // The millisecond total is converted to hours.
        return convertMSToDuration(getDurationMS(boCal, fromDate, toDate));
    }

    private static long getSignedDurationMS(CalendarFacade boCal, Date fromDate, Date toDate)
        throws PhoenixException
    {
        // Null bounds give 0, as in getDuration.
        if (fromDate == null || toDate == null)
        {
            return 0L;
        }
        else if (fromDate.after(toDate))
        {
            // The operands are swapped and the result negated, so a reversed span gives a negative
            // duration of the same size.
            return -getDurationMS(boCal, toDate, fromDate);
        }
        else
        {
            return getDurationMS(boCal, fromDate, toDate);
        }
    }
    

    public static Duration getDurationDelta(CalendarFacade boCal, Date fromDate, Date toDate)
        throws PhoenixException
    {
        // Fractional hours, negative when fromDate is after toDate.
        return convertMSToDuration(getSignedDurationMS(boCal, fromDate, toDate));
    }


    public static Date getFinishDate(CalendarFacade boCal, Date dateStartTime, long duration)
        throws PhoenixException
    {
        // A missing start gives a missing finish.
        if (dateStartTime == null)
        {
            return null;
        }

        if(duration < 0)
        {
            // A negative duration counts backward from dateStartTime, which then acts as the
            // finish.
            return getStartDate(boCal, dateStartTime, -duration);
        }

        // The limit is MAX_DURATION hours in milliseconds. The message divides by 8 to express
        // that limit in default work days.
        if (duration > Duration.MAX_DURATION.longValue()*MILLISECONDS_IN_HOUR)
            throw new PhoenixException("Duration is too large. Maximum is " +
                                       Duration.MAX_DURATION.longValue()/DEFAULT_WORKDAY_HOURS + " days");

        boolean bContinuous = boCal.getContinuousFlag();
        if (bContinuous)
        {
            // In a continuous calendar the duration is added as elapsed time, then rounded to the
            // minute.
            return roundDate(new Date(dateStartTime.getTime() + duration));
        }
        if(duration == 0)
        {
            // A zero duration returns the start, rounded to the nearest minute, without consulting
            // the calendar.
            return roundDate(dateStartTime);
        }
        
        Calendar cal = null; 
        try 
        { 
            cal = CALENDAR_POOL.pop(); 
        
            cal.setTime(dateStartTime); 
        
            long lWorkTime = duration;
        
            // search the first day
            WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
            // The first day is searched from the start's own minute, so work before the start is
            // not counted.
            int iWorkStart = dayWorkMap.nextMinuteOn(getMinuteIndex(cal));
        
            while (iWorkStart >= 0)
            {
                // Finds where the current work block ends.
                int iWorkEnd = dayWorkMap.nextMinuteOff(iWorkStart);
                if (iWorkEnd < 0)
                {
                    // No non-work minute after the block means work runs to the end of the day, so
                    // the block ends at minute 1440.
                    iWorkEnd = MINUTES_IN_HOUR * HOURS_IN_DAY;
                }
                // The block length in milliseconds; 780 to 1020 gives 240 x 60,000 = 14,400,000.
                long lThisWorkPeriodTime = (iWorkEnd - iWorkStart) * ONE_TIMEUNIT;
        
                // The >= test lets a duration that exactly fills a block finish at the block's end
                // rather than at the next block's start.
                if (lThisWorkPeriodTime >= lWorkTime)
                {
                    // The remainder is rounded to whole minutes before being added to the block
                    // start. For example, 90,000 ms becomes (90,000 + 30,000) / 60,000 = 2
                    // minutes.
                    setMinuteIndex(cal, iWorkStart + (int) ((lWorkTime + HALF_MINUTE)/ ONE_TIMEUNIT));
                    return roundDate(cal.getTime());
                }
                // The block is used up completely; its length is subtracted before the next block
                // is tried.
                lWorkTime -= lThisWorkPeriodTime;
                // The next block is searched for from the end of this one.
                iWorkStart = dayWorkMap.nextMinuteOn(iWorkEnd);
            }
        
            // search remained days
            cal.add(Calendar.DATE, 1);
            // cal and the remaining work time are handed to the facade. The value it returns is
            // the remainder, which is then searched for on the day cal holds afterwards.
            lWorkTime = boCal.calculateFinishDay(cal, lWorkTime);
            dayWorkMap = boCal.getDayWorkMap(cal);
            // On that day the search begins at minute 0.
            iWorkStart = dayWorkMap.nextMinuteOn(0);
            while (iWorkStart >= 0)
            {
                int iWorkEnd = dayWorkMap.nextMinuteOff(iWorkStart);
                if (iWorkEnd < 0)
                {
                    iWorkEnd = MINUTES_IN_HOUR * HOURS_IN_DAY;
                }
                long lThisWorkPeriodTime = (iWorkEnd - iWorkStart) * ONE_TIMEUNIT;
        
                if (lThisWorkPeriodTime >= lWorkTime)
                {
                    setMinuteIndex(cal, iWorkStart + (int) ((lWorkTime + HALF_MINUTE)/ ONE_TIMEUNIT));
                    return roundDate(cal.getTime());
                }
                lWorkTime -= lThisWorkPeriodTime;
                iWorkStart = dayWorkMap.nextMinuteOn(iWorkEnd);
            }
            // Reached only when the day chosen by the facade runs out of work before the remainder
            // is spent.
            throw new PhoenixException("Error calculating Finish Date");
        }
        finally 
        { 
            CALENDAR_POOL.push(cal); 
        } 
    }


    public static java.sql.Date getFinishDate(CalendarFacade boCal, java.sql.Date startDate, Duration d)
        throws PhoenixException
    {
        if(startDate != null && d != null)
        {
            Date finishDate = getFinishDate(boCal, startDate, convertDurationToMS(d));
            return new java.sql.Date(finishDate.getTime());
        }
        else
        {
            return null;
        }
    }


    public static Date getFinishDate(CalendarFacade boCal, Date startDate, Duration d)
        throws PhoenixException
    {
        if(startDate != null && d != null)
            return getFinishDate(boCal, startDate, convertDurationToMS(d));
        else
            return null;
    }


    
    
    public static Date getStartDate(CalendarFacade boCal, Date dateFinishTime, long duration)
        throws PhoenixException
    {
        if(duration < 0)
        {
            // A negative duration counts forward instead, using getFinishDate.
            return getFinishDate(boCal, dateFinishTime, -duration);
        }
        // The same size limit and message as getFinishDate.
        if (duration > Duration.MAX_DURATION.longValue()*MILLISECONDS_IN_HOUR)
            throw new PhoenixException("Duration is too large. Maximum is " +
                                       Duration.MAX_DURATION.longValue()/DEFAULT_WORKDAY_HOURS + " days");
        boolean bContinuous = boCal.getContinuousFlag();
        if (bContinuous)
        {
            // In a continuous calendar the duration is subtracted as elapsed time and rounded to
            // the minute.
            return roundDate(new Date(dateFinishTime.getTime() - duration));
        }
        if(duration == 0)
        {
            // A zero duration gives the finish rounded to the minute.
            return roundDate(dateFinishTime);
        }

        Calendar cal = null; 
        try 
        { 
            cal = CALENDAR_POOL.pop(); 
            
            cal.setTime(dateFinishTime); 
        
            long lWorkTime = duration;
        
            // search the first day
            WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
            // Starts from the minute before the finish, so only work that ends at or before
            // dateFinishTime is counted.
            int iWorkEnd = dayWorkMap.lastMinuteOn(getMinuteIndex(cal) - 1);
        
            while (iWorkEnd >= 0)
            {
                // The non-work minute just before this block marks where it began. The block
                // covers minutes iWorkStart + 1 through iWorkEnd: 479 and 719 give 240 minutes for
                // 08:00 to 12:00.
                int iWorkStart = dayWorkMap.lastMinuteOff(iWorkEnd);
                if (iWorkStart < 0)
                {
                    // No earlier non-work minute means the block starts at midnight; -1 keeps
                    // minute 0 inside the count.
                    iWorkStart = -1;
                }
                long lThisWorkPeriodTime = (iWorkEnd - iWorkStart) * ONE_TIMEUNIT;
        
                if (lThisWorkPeriodTime >= lWorkTime)
                {
                    // Counts back from the block's end instant (iWorkEnd + 1). For example, 720 -
                    // 90 = 630, which is 10:30, for a 90-minute remainder.
                    setMinuteIndex(cal, iWorkEnd + 1 - (int) ((lWorkTime + HALF_MINUTE)/ ONE_TIMEUNIT));
                    return roundDate(cal.getTime());
                }
                // The whole block is used and subtracted; the search moves to the previous block.
                lWorkTime -= lThisWorkPeriodTime;
                // The previous block is looked for before this block's start.
                iWorkEnd = dayWorkMap.lastMinuteOn(iWorkStart);
            }
        
            // search remained days
            cal.add(Calendar.DATE, -1);
            // The facade receives cal and the remaining work time, and returns the remainder to
            // place on the day cal then holds.
            lWorkTime = boCal.calculateStartDay(cal, lWorkTime);
            dayWorkMap = boCal.getDayWorkMap(cal);
            // On that day the search begins at the last minute, 1439.
            iWorkEnd = dayWorkMap.lastMinuteOn(HOURS_IN_DAY*MINUTES_IN_HOUR-1);
            while (iWorkEnd >= 0)
            {
                int iWorkStart = dayWorkMap.lastMinuteOff(iWorkEnd);
                if (iWorkStart < 0)
                {
                    iWorkStart = -1;
                }
                long lThisWorkPeriodTime = (iWorkEnd - iWorkStart) * ONE_TIMEUNIT;
        
                if (lThisWorkPeriodTime >= lWorkTime)
                {
                    setMinuteIndex(cal, iWorkEnd + 1 - (int) ((lWorkTime + HALF_MINUTE)/ ONE_TIMEUNIT));
                    return roundDate(cal.getTime());
                }
                lWorkTime -= lThisWorkPeriodTime;
                iWorkEnd = dayWorkMap.lastMinuteOn(iWorkStart);
            }
            // Reached only when the facade's chosen day has too little work for the remainder.
            throw new PhoenixException("Error calculating Start Date");
        } 
        finally 
        { 
            CALENDAR_POOL.push(cal); 
        } 

    }

    
    public static java.sql.Date getStartDate(CalendarFacade boCal, 
                java.sql.Date finishDate,
                Duration d)
        throws PhoenixException
    {
        if(finishDate == null)
        {
            return null;
        }
        // A null or zero duration returns finishDate unchanged and unrounded, unlike the long
        // overload, which rounds a zero duration.
        if((null == d) || (d.compareTo(0d) == 0) )
        {
            return finishDate;
        }
        // The Duration in hours is converted to milliseconds rounded to whole seconds before the
        // backward search.
        Date startDate = getStartDate(boCal, finishDate, convertDurationToMS(d));
        return new java.sql.Date(startDate.getTime());
    }


    public static Date getStartDate(CalendarFacade boCal, 
                Date finishDate,
                Duration d)
        throws PhoenixException
    {
        if(finishDate == null)
        {
            return null;
        }
        // Same shortcut as the java.sql.Date overload: finishDate comes back unchanged.
        if((null == d) || (d.compareTo(0d) == 0) )
        {
            return finishDate;
        }
        // Hours are converted to milliseconds, then searched backward.
        return getStartDate(boCal, finishDate, convertDurationToMS(d));
    }



    public static Date getNextWorkingStartDate(CalendarFacade boCal, Date dateStartTime)
        throws PhoenixException
    {
        if (dateStartTime == null)
            return null;

        // The unlimited search returns a time carrying dateStartTime's seconds.
        Date dateNextStartTime = getNextWorkTime(boCal, dateStartTime);
        // Within half a minute counts as already at a work start, so the original value, with its
        // seconds, is kept.
        if (isTimeEqual(dateNextStartTime.getTime(), dateStartTime.getTime()))
        {
            return dateStartTime;
        }
        return dateNextStartTime;
    }


    public static java.sql.Date getNextWorkingStartDate(CalendarFacade boCal, java.sql.Date startDate)
        throws PhoenixException
    {
        if (startDate == null)
            return null;

        // Delegates for non-null input and rewraps the result as java.sql.Date.
        Date nextStartDate = getNextWorkingStartDate(boCal, (Date)startDate);
        return new java.sql.Date( nextStartDate.getTime() );
    }

    
    public static Date getPrevWorkingFinishDate(CalendarFacade boCal, Date dateFinishTime)
        throws PhoenixException
    {
        if (dateFinishTime == null)
            return null;

        // No tolerance check is applied here, unlike getNextWorkingStartDate.
        return getPreviousWorkTime(boCal, dateFinishTime);
    }


    public static java.sql.Date getPrevWorkingFinishDate(CalendarFacade boCal, java.sql.Date finishDate)
        throws PhoenixException
    {
        if (finishDate == null)
            return null;

        // Delegates and rewraps the result as java.sql.Date.
        Date prevFinishDate = getPrevWorkingFinishDate(boCal, (Date)finishDate);
        return new java.sql.Date( prevFinishDate.getTime() );
    }


    public static boolean isWork(CalendarFacade boCal, Date date)
        throws PhoenixException
    {
        boolean bContinuous = boCal.getContinuousFlag();
        // Every instant is work time in a continuous calendar.
        if (bContinuous)
            return true;

        Calendar cal = null;
        try
        {
            cal = CALENDAR_POOL.pop();
            cal.setTime(date);
            WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
            // Only the hour and minute are looked up, so 09:59:59 is judged by minute 599.
            return dayWorkMap.isMinuteOn(getMinuteIndex(cal));
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }
    
    
    public static java.sql.Date convertToDisplayFinishDate(java.sql.Date finish, boolean bHourlyCalendar)    
    {
        // Hourly calendars show the stored finish time as it is.
        if(bHourlyCalendar)
        {
            return finish;
        }
        else
        {
            Calendar cal = null;
            try
            {
                cal = CALENDAR_POOL.pop();
                cal.setTime(finish);
                rollBackToBeginningOfDay(cal);
                // A finish exactly at midnight closes the previous day, so it is shown one day
                // earlier; any other time is shown as its own day. Both branches return a midnight
                // value.
                if(finish.equals(cal.getTime()))
                {
                    cal.add(Calendar.DATE, -1);
                }
                return new java.sql.Date(cal.getTime().getTime());
            }
            finally
            {
                CALENDAR_POOL.push(cal);
            }
        }
    }
    
    
    public static long getLongDayWorkMap(BlobNode dayNode)
    {
        // Builds a 48-bit mask of half-hour slots, bit i being the slot starting at i x 30
        // minutes, from each child's "s" and "f" "H:MM" attributes.
        long lHourMap = 0;
        List<BlobNode> nodes = dayNode.getChildren();
        int sh = 0 ;
        int sm = 0 ;
        int fh = 0 ;
        int fm = 0 ;
        for(BlobNode node : nodes)
        {
            String s = node.getAttribute("s");
            // A missing or empty start means midnight, slot 0.
            if(s == null || s.length() == 0)
            {
                sh = 0;
            }
            else
            {
                int pos = s.indexOf(':');
                sh = Integer.parseInt(s.substring(0, pos));
                sm = Integer.parseInt(s.substring(pos+1));
            }
            
            String f = node.getAttribute("f");
            if(f == null || f.length() == 0)
            {
                fh = 0;
            }
            else
            {
                int pos = f.indexOf(':');
                fh = Integer.parseInt(f.substring(0, pos));
                fm = Integer.parseInt(f.substring(pos+1));
                // A finish of 00:00 means the end of the day, which becomes slot 48 after
                // doubling.
                if(fh == 0 && fm == 0)
                   fh = HOURS_IN_DAY;
            }

            // convert to half-hour slot indexes
            sh *= 2;
            // Only a minute value of exactly 30 moves to the second slot of the hour; any other
            // minute falls in the hour's first slot.
            if(sm == 30)
                sh++;
                
            fh *= 2;
            if(fm == 30)
                fh++;
                
            long j = sh; 
            // Bits sh through fh - 1 are set. For example, 08:00 to 12:30 gives slots 16 to 24,
            // and a finish at or before the start sets nothing.
            long mask = (1L << sh);
            while(j < fh)
            {
                lHourMap |= mask;
                j++;
                mask <<= 1;
            }
        }
        return lHourMap;
    }

    /**
     * The reverse of getLongDayWorkMap: each run of set bits becomes a child node, named by a
     * running count, with "s" at the run's first slot and "f" at the first clear slot after it.
     */
    public static void getWorkTimeNodes(BlobNode nodeParent, long lWorkTime) 
    {
        int iCount = 0;
        String strStart = null;
        String strFinish = null;
        for (int i = 0; i < 48; ++i) 
        {
            long lTmp = 1L << i;
            if ((lWorkTime & lTmp) != 0) 
            {
                if (strStart == null) 
                {
                    StringBuilder sb = new StringBuilder(5);
                    int iHour = i / 2;
                    // Hours are zero-padded to two digits, so slot 16 prints "08:00" and slot 25
                    // prints "12:30".
                    if (iHour < 10) 
                        sb.append('0');
                    sb.append(Integer.toString(iHour));
                    sb.append((i & 1) == 1 ? MINUTE_HALF_STR : MINUTE_HOUR_STR);
                    strStart = sb.toString();
                }
            } 
            else 
            {
                if (strStart != null) 
                {
                    StringBuilder sb = new StringBuilder(5);
                    int iHour = i / 2;
                    if (iHour < 10) 
                        sb.append('0');
                    sb.append(Integer.toString(iHour));
                    sb.append((i & 1) == 1 ? MINUTE_HALF_STR : MINUTE_HOUR_STR);
                    strFinish = sb.toString();
                    BlobNode nodeWT = new BlobNode();
                    nodeWT.setName(Integer.toString(iCount++));
                    nodeWT.setAttribute("s", strStart);
                    nodeWT.setAttribute("f", strFinish);
                    nodeParent.addChild(nodeWT);
                    strStart = null;
                }
            }
        }

        // A run that reaches bit 47 is never closed inside the loop, so it is closed here with
        // finish "00:00". getLongDayWorkMap reads that back as the end of the day.
        if (strStart != null) 
        {
            BlobNode nodeWT = new BlobNode();
            nodeWT.setName(Integer.toString(iCount));
            nodeWT.setAttribute("s", strStart);
            nodeWT.setAttribute("f", "00:00");
            nodeParent.addChild(nodeWT);
        }
    }
    
    
    public static void parseCalendarData(String blob, int[] workTimes, 
                                     WorkTimeMap[] workMaps, 
                                     Map<Integer, CalendarDelta> calDeltas)
        throws PhoenixException
    {
        BlobPropertyList bpl = null;
        BlobNode weekNode = null;
        if(blob != null && !blob.equals(""))
        {
            // The "/CalendarData" path is tried first; the "//" form then finds a DaysOfWeek node
            // at any depth.
            bpl = new BlobPropertyList(blob, false);
            weekNode = bpl.findNode("/CalendarData/DaysOfWeek");
            if(weekNode == null )
            {
                weekNode = bpl.findNode("//DaysOfWeek");
            }
        }

        // With no weekday data, every array slot is still filled, so callers must pass arrays of
        // at least 7 elements.
        if(weekNode == null)
        {
            if(workTimes != null)
            {
                // Indexes 0 and 6 get no work time, and 1 to 5 get the 8-hour default.
                workTimes[0] = 0;
                for (int dayOfWeek = 1; dayOfWeek < 6; ++dayOfWeek) 
                {
                    workTimes[dayOfWeek] = DEFAULT_DAY_WORKTIME;
                }
                workTimes[6] = 0;
            }
            if(workMaps != null)
            {
                workMaps[0] = new BSWorkTimeMap();
                for(int dayOfWeek = 1; dayOfWeek < 6; ++dayOfWeek)
                {
                    // All five weekdays receive the same shared default map object.
                    workMaps[dayOfWeek] = getDefaultWorkMap();
                }
                workMaps[6] = new BSWorkTimeMap();
            }
        }
        else
        {
            // One delta is reused for every day. fillCalendarDelta resets its time and gives it a
            // new map on each call, so the values copied out per day stay separate.
            CalendarDelta calDelta = new CalendarDelta();
            for(int dayOfWeek = 0; dayOfWeek < 7; ++dayOfWeek)
            {
                // Children named "1" to "7" fill indexes 0 to 6. A missing child gives null, which
                // becomes a day with no work.
                BlobNode dayNode = weekNode.getChild(String.valueOf(dayOfWeek+1));
                fillCalendarDelta(dayNode, calDelta);
                if(workTimes != null)
                {
                    workTimes[dayOfWeek] = calDelta.m_DayWorkTime;
                }
                if(workMaps != null)
                {
                    workMaps[dayOfWeek] = calDelta.m_DayWorkMap;
                }
            }
        }

        // Exceptions are parsed only when a map was supplied to receive them.
        if(calDeltas == null)
        {
            return;
        }
        BlobNode exceptionsNode = null;
        // bpl is null when the blob was null or empty, so there are no exceptions to read.
        if(bpl != null)
        {
            exceptionsNode = bpl.findNode("/CalendarData/Exceptions");
            if(exceptionsNode == null )
            {
                exceptionsNode = bpl.findNode("//Exceptions");
            }
        }
        if(exceptionsNode != null)
        {
            List<BlobNode> exNodes = exceptionsNode.getChildren();
            BlobNode exNode = null;
            for(BlobNode node : exNodes)
            {
                exNode = node;
                String s = exNode.getAttribute("d");
                // The "d" attribute is the integer day key; a missing or non-numeric value throws
                // NumberFormatException.
                int day = Integer.parseInt(s);
                CalendarDelta calDelta = new CalendarDelta();
                fillCalendarDelta(exNode, calDelta);
                // Exceptions sharing a day key overwrite one another, so the last one wins.
                calDeltas.put(day, calDelta);                
            }
        }
    }

    protected static void fillCalendarDelta(BlobNode dayNode, CalendarDelta calDelta)
    {
        int iMinutes = 0;
        String s, f;
        WorkTimeMap workMap = new BSWorkTimeMap();
        // Fields are reset before the null check, so a missing node yields zero work time and an
        // empty map.
        calDelta.m_DayWorkTime = 0;
        calDelta.m_DayWorkMap = workMap;

        if(dayNode == null)
        {
            return;
        }
        List<BlobNode> nodes = dayNode.getChildren();
        for(BlobNode node : nodes)
        {
            s = node.getAttribute("s");
            f = node.getAttribute("f");

            int sh, sm, fh, fm;
            if(s == null || s.equals(""))
            {
                sh = 0;
                sm = 0;
            }
            else
            {
                int pos = s.indexOf(':');
                sh = Integer.parseInt(s.substring(0, pos));
                sm = Integer.parseInt(s.substring(pos+1));
            }
            
            if(f == null || f.equals(""))
            {
                fh = 0;
                fm = 0;
            }
            else
            {
                int pos = f.indexOf(':');
                fh = Integer.parseInt(f.substring(0, pos));
                fm = Integer.parseInt(f.substring(pos+1));
                // A finish of 00:00 means 24:00, so the range runs to minute 1440.
                if(fh == 0 && fm == 0)
                   fh = HOURS_IN_DAY;
            }

            int startIndex = sh*MINUTES_IN_HOUR+sm;
            int finishIndex = fh*MINUTES_IN_HOUR+fm;
            // The map's end is inclusive, hence finishIndex - 1. For example, 08:00 to 12:00 marks
            // minutes 480 to 719 and adds 240 minutes.
            workMap.setMinutes(startIndex, finishIndex-1);
            iMinutes += finishIndex-startIndex;
        }
            
        // Minutes times 60,000 as an int; a full day of 1440 minutes is 86,400,000 ms, which fits.
        calDelta.m_DayWorkTime = (int)(iMinutes * ONE_TIMEUNIT);
        calDelta.m_DayWorkMap = workMap;
    }


    /**
        return min(limitDate, next day after dateIn that has work time)
    */
    public static Date getNextWorkDay(CalendarFacade boCal,
                                      Date dateIn,
                                      Date limitDate)
        throws PhoenixException
    {
        //Early return if limitDate is before dateIn
        if(limitDate.before(dateIn))
        {
            // A limit before dateIn returns dateIn unchanged.
            return dateIn;
        }

        boolean bContinuous = boCal.getContinuousFlag();
        //Early return if the calendar is continuous
        if(bContinuous)
        {
            // In a continuous calendar dateIn itself is returned.
            return dateIn;
        }
    
        Calendar cal = CALENDAR_POOL.pop();
        try
        {
            cal.setTime(dateIn);
            rollBackToBeginningOfDay(cal);
            // Starts at midnight of the following day, so dateIn's own day is never returned. A
            // found day comes back as its midnight, not as its first work minute.
            cal.add(Calendar.DATE, 1);
            while (!limitDate.before(cal.getTime()))
            {
                // A day counts as a work day when the facade reports any positive work time for
                // it.
                if (boCal.getDayWorkTime(cal) > 0)
                {
                    return cal.getTime();
                }
                // Days are stepped one at a time until the midnight passes the limit.
                cal.add(Calendar.DATE, 1);
            }
            return limitDate;
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }

    /**
        return min(limitDate, next day after dateIn that has no work time)
    */
    public static Date getNextNonWorkDay(CalendarFacade boCal,
                                      Date dateIn,
                                      Date limitDate)
        throws PhoenixException
    {
        //Early return if limitDate is before dateIn
        if(limitDate.before(dateIn))
        {
            // A limit before dateIn returns dateIn unchanged.
            return dateIn;
        }

        boolean bContinuous = boCal.getContinuousFlag();
        //Early return if the calendar is continuous
        if(bContinuous)
        {
            // A continuous calendar has no day without work, so the limit is returned.
            return limitDate;
        }

        Calendar cal = CALENDAR_POOL.pop();
        try
        {
            cal.setTime(dateIn);
            rollBackToBeginningOfDay(cal);
            // The search starts at the next day's midnight, like getNextWorkDay.
            cal.add(Calendar.DATE, 1);
            while (!limitDate.before(cal.getTime()))
            {
                // A day qualifies only when the facade reports exactly zero work time for it.
                if (boCal.getDayWorkTime(cal) == 0)
                {
                    return cal.getTime();
                }
                cal.add(Calendar.DATE, 1);
            }
            // No day without work was found up to the limit.
            return limitDate;
        }
        finally
        {
            CALENDAR_POOL.push(cal);
        }
    }

}
