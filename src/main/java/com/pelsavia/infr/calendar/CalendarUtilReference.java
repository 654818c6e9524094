package com.pelsavia.infr.calendar;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
This class provides utility methods related to work time calculations (add/subtract
work duration to/from a Date that takes into account calendar work time rules.)

 <br>DATE CONVERSION
 <ul>
   <li>The calendar day is stored including the fractional time
 </ul>
*/
public class CalendarUtilReference
{
	/**
	* Time tolerance used for Date equality comparisons
	*/
	public final static long TIME_TOL = 30000L;

    public final static int HOURS_IN_DAY = 24;
    public final static int MINUTES_IN_HOUR = 60;
    public final static int SECONDS_IN_MINUTES = 60;
    
    public final static int MILLISECONDS_IN_MINUTE = 
        SECONDS_IN_MINUTES * 1000;
    /**
     * Evaluates as 60 * 60 * 1000 = 3,600,000, the milliseconds in one hour.
     */
    public final static int MILLISECONDS_IN_HOUR =
        MINUTES_IN_HOUR * MINUTES_IN_HOUR * 1000;
    /**
     * This is int arithmetic widened to long afterwards: 24 * 3,600,000 = 86,400,000 still fits in
     * an int.
     */
    public final static long MILLISECONDS_IN_DAY = HOURS_IN_DAY * MILLISECONDS_IN_HOUR;
    
    public final static long ONE_TIMEUNIT = MILLISECONDS_IN_MINUTE;
    public final static long ONE_HOUR = MILLISECONDS_IN_HOUR;
    public final static long ONE_DAY = MILLISECONDS_IN_DAY;
    public final static long ONE_WEEK = 7 * ONE_DAY;
    /**
	* Not accurate, but good enough for checking for exceeding expected max Date value
	*/
    public final static long ONE_YEAR = 365 * ONE_DAY;
    
    public final static int DEFAULT_WORKDAY_HOURS = 8;
    /**
     * Eight hours, or 28,800,000 ms. This is the per-day total for the weekdays that
     * parseCalendarData fills in when no calendar data is given.
     */
    public final static int DEFAULT_DAY_WORKTIME = DEFAULT_WORKDAY_HOURS * MILLISECONDS_IN_HOUR;
    /**
     * Twenty-four hours, or 86,400,000 ms, which still fits in an int.
     */
    public final static int CONTINUOUS_DAY_WORKTIME = HOURS_IN_DAY * MILLISECONDS_IN_HOUR;

	/**
	* Lazily created default work map; null until first requested
	*/
    private static WorkTimeMap defaultWorkMap = null;

    public final static String MINUTE_HOUR_STR = ":00";
    public final static String MINUTE_HALF_STR = ":30";

    /**
	* this is a singleton instance for internal use
	*/
    public final static CalendarPool s_CalendarPool = new CalendarPool();

    /**
	* Base date of the Delphi date representation (set in the static block).
	*/
    public static final Calendar s_DelphiBaseTimeCalendar;
    public static long s_DelphiBaseTimeForJavaDate = 0; 
    public static final int s_DelphiBaseTimeDayOfWeek;

    static
    {
		// Day zero of the double date format. The whole part of the double counts days from this
		// date and the fraction is the time of day.
		s_DelphiBaseTimeCalendar = new GregorianCalendar(1899,Calendar.DECEMBER,30);
		s_DelphiBaseTimeForJavaDate = s_DelphiBaseTimeCalendar.getTime().getTime();
		// Zero-based, with Sunday as 0, so it can be added directly to a day index in
		// getDayOfWeek.
		s_DelphiBaseTimeDayOfWeek = s_DelphiBaseTimeCalendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

	/**
	* calculate the dayofweek based on the delphi base time:  Dec.30, 1899
	*/
    public static int getDayOfWeek(int dayIndex)
    {
        // Example: the base date falls on a Saturday (6), so day index 1 gives (1 + 6) % 7 = 0,
        // which is Sunday.
        return (dayIndex + s_DelphiBaseTimeDayOfWeek) % 7;
    }

	/**
	* conversion of a Delphi double date to milliseconds, adjusted by the DST offset.
	*/
	public static long convertDateDoubleToLong(double dDate)
	{
		Calendar cal = Calendar.getInstance();
		// Days are converted to milliseconds and rounded to the nearest millisecond. Example: 1.5
		// gives 129,600,000 ms, which is noon on the day after the base date.
		cal.setTime(new Date(Math.round(dDate*1000*60*60*24) + s_DelphiBaseTimeForJavaDate));
		// Subtracts the DST offset that applies at the converted instant. convertDateToDouble adds
		// the same offset back, so a round trip returns the same value.
		return cal.getTime().getTime() - cal.get(Calendar.DST_OFFSET); 
	}

    public static Date convertDoubleToDate(double dDate) 
    {
		return new Date(convertDateDoubleToLong(dDate));
    }

	public static double convertDateToDouble(Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// This mirrors convertDateDoubleToLong: add the DST offset, measure from the base date,
		// then divide down to days with the time of day as the fraction.
		return (date.getTime() + cal.get(Calendar.DST_OFFSET) - s_DelphiBaseTimeForJavaDate) / 1000.0 / 60 / 60 / 24; 
	}

    /**
	* Return a pre-determined default work map
	*/
    public static WorkTimeMap getDefaultWorkMap()
    {
        // The map is created on first use and is then shared by every caller. The callers assigned
        // it by parseCalendarData all hold this one instance.
        if( defaultWorkMap == null )
        {
			defaultWorkMap = new BSWorkTimeMap();
			// Both ends are inclusive minute indexes. 480..719 and 780..1019 are 240 minutes each,
			// 480 in total, which matches DEFAULT_DAY_WORKTIME.
			defaultWorkMap.setMinutes(480,   //  8:00am to 11:59am
				719);
			defaultWorkMap.setMinutes(780,   //  1:00pm to  4:59pm
				1019);
        }
        return defaultWorkMap;
    }

	/**
	* Advance a calendar object back to the beginning of the day
	*/
    public static void rollBackToBeginningOfDay(Calendar cal)
    {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // clear() resets every field before the date is set again, so the time comes out as
        // 00:00:00.000 local time. Setting only the hour would leave the minutes, seconds and
        // milliseconds in place.
        cal.clear();
        cal.set(year, month, day);
    }

	/**
     * Roll the calendar up to the end of the day.
     * 
     * @param cal
     */
    public static void rollUpToEndOfDay(Calendar cal)
    {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.clear();
        // The milliseconds are left at 0 by clear(), so the result is one second before the next
        // midnight, not the last millisecond of the day.
        cal.set(year, month, day, 23, 59, 59);
    }
    
    /**
	* Advance a calendar object back to the beginning of the month
	*/
    public static void rollBackToBeginningOfMonth(Calendar cal)
    {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        cal.clear();
        cal.set(year, month, 1);
    }

	/**
	* Advance a calendar object back to the beginning of the quarter
	*/
    public static void rollBackToBeginningOfQuarter(Calendar cal)
    {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);

        // Calendar month constants are zero-based, so these comparisons rely on the order
        // JANUARY..DECEMBER = 0..11.
        if( month <= Calendar.MARCH )
        {
            month = Calendar.JANUARY;
        }
        else if( month <= Calendar.JUNE )
        {
            month = Calendar.APRIL;
        }
        else if( month <= Calendar.SEPTEMBER )
        {
            month = Calendar.JULY;
        }
        else // >= OCTOBER
        {
            month = Calendar.OCTOBER;
        }
        
        cal.clear();
        cal.set(year, month, 1);
    }

	/**
	* Advance a calendar object back to the beginning of the year
	*/
    public static void rollBackToBeginningOfYear(Calendar cal)
    {
        int year = cal.get(Calendar.YEAR);
        cal.clear();
        cal.set(year, Calendar.JANUARY, 1);
    }

	/**
	* Advance a calendar object back to the beginning of the decade
	*/
    public static void rollBackToBeginningOfDecade(Calendar cal)
    {
        int year = cal.get(Calendar.YEAR);
        // Decades are taken to start in a year ending in 1. Example: 2004 - (2003 % 10) = 2001,
        // and 2010 - (2009 % 10) = 2001.
        year = year - ((year - 1) % 10);
        cal.clear();
        cal.set(year, Calendar.JANUARY, 1);
    }

	/**
	* Get the index (in minutes) of the Time portion of a calendar.
	*/
    private static final int getMinuteIndex(Calendar cal)
    {
        // Result is in the range 0..1439. Seconds and milliseconds are dropped.
        return cal.get(Calendar.HOUR_OF_DAY) * MINUTES_IN_HOUR + cal.get(Calendar.MINUTE);
    }

	/**
	* Get the index (in minutes) of the Time portion of a date.
	*/
    private static final int getMinuteIndexOfDate(Date date)
    {
        // The calendar comes from the shared pool and must be returned before the method exits.
        Calendar cal = s_CalendarPool.pop();
        cal.setTime(date);
        int index = getMinuteIndex(cal);
        s_CalendarPool.push(cal);
        return index;
    }

	/**
	* Set the minute index on the Time part of a calendar.
	*/
    private static final void setMinuteIndex(Calendar cal, int iMinuteIndex)
    {
        // The caller must pass an index in 0..1439. The seconds and milliseconds already in the
        // calendar are left as they are.
        cal.set(Calendar.HOUR_OF_DAY, iMinuteIndex / MINUTES_IN_HOUR);
        cal.set(Calendar.MINUTE, iMinuteIndex % MINUTES_IN_HOUR);
    }

	/**
	* Get the Delphi day index of a calendar.
	*/
    public static int getDayIndex(Calendar cal)
    {
		// Truncation toward zero keeps only the whole-day part of the double.
		return (int) convertDateToDouble(cal.getTime());
    }
	
	/**
	* Get a calendar for a Delphi day index.
	*/
	public static Calendar getCalendarbyDayIndex(int iDayIndex)
	{
		Calendar thatDay = Calendar.getInstance();
		thatDay.setTime(convertDoubleToDate( (double) iDayIndex ));
		return thatDay; 
	}

	/**
	* Compares two times (represented as long) to see if their difference
	* is within a tolerance.
	*/
    public static boolean isTimeEqual(long t1, long t2)
    {
        // The bound is inclusive, so dates exactly 30 seconds apart still count as equal.
        return (Math.abs(t2 - t1) <= TIME_TOL);
    }

	/**
	* Compares two times (represented as Dates) to see if their difference
	* is within a tolerance.
	*
	* @see #isTimeEqual(long, long)
	*/
    public static boolean isTimeEqual(Date date1, Date date2)
    {
        return isTimeEqual(date1.getTime(), date2.getTime());
    }

	/**
	* Convert a Duration (in hours) to milliseconds, rounded to whole seconds
	*/
    private static long durationToMillis(Duration duration)
    {
        //multiply without loss of percision.
        return Math.round(duration.doubleValue() * (60.0 * 60 * 1000) / 1000) * 1000;
    }

    /**
     * Convert milliseconds to a Duration (in hours).
     */
    private static Duration millisToDuration(long lTime)
    {
        // Converts to fractional hours. Example: 5,400,000 ms gives 1.5.
        return new Duration(lTime / (60.0 * 60 * 1000));
    }

	/**
	* Get total work duration for a day
	*/
    public static Duration getDayWorkDuration(CalendarFacade boCal, Date date)
        throws PhoenixException
    {
        GregorianCalendar cal = null;
        try
        {
            // The finally block pushes the calendar back even if the lookup throws. A pool push
            // ignores null in case pop never ran.
            cal = s_CalendarPool.pop();
            cal.setTime(date);
            return getDayWorkDuration(boCal, cal);
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }
    
    public static Duration getDayWorkDuration(CalendarFacade boCal, Calendar cal)
        throws PhoenixException
    {
        return millisToDuration(boCal.getDayWorkTime(cal));
    }

	/**
	* Get next work time after the given date, until the late limit specified 
	*/
    public static Date getNextWorkTime(CalendarFacade boCal, Date dateIn, Date dateLateLimit)
        throws PhoenixException
    {
        // When the limit is earlier than the input, the input is returned unchanged and no search
        // is done.
        if( dateLateLimit.before(dateIn) )
        {
            return dateIn;
        }
        else if( boCal.getContinuousFlag() )
        {
            return dateIn;
        }
        
        GregorianCalendar cal = null;
        try
        {
            cal = s_CalendarPool.pop();
            cal.setTime(dateIn);
            // The minute index is read before the roll-back. Only the first day searched starts
            // from this minute; each later day starts from 0.
            int iMinuteIndex = getMinuteIndex(cal);
    
            // 'setTime' and then 'roll to DayStart' rather than just setting
            // 'cal' to the start of the day because the DST may be in effect.
            rollBackToBeginningOfDay(cal);
    
            // Stops once the day start passes the limit, so the search is bounded by
            // dateLateLimit.
            while( !dateLateLimit.before(cal.getTime()) )
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);

                // A negative result means no work minute remains at or after iMinuteIndex on this
                // day.
                int iWorkStart = dayWorkMap.nextMinuteOn(iMinuteIndex);
                if( iWorkStart >= 0 )
                {
                    //found a work time - stop here
                    setMinuteIndex(cal, iWorkStart);
                    Date lNextWorkTime = cal.getTime();
                    // Ensure the dateLateLimit is respected
                    if( dateLateLimit.after(lNextWorkTime) )
                        return lNextWorkTime;
                    else
                        return dateLateLimit;
                }
    
                // move on to next day
                cal.add(Calendar.DAY_OF_MONTH, 1);
    
                // next day starts at zero
                iMinuteIndex = 0;
            }
    
            // Reached when no day up to the limit has any work time left.
            return dateLateLimit;//try to ensure dateLateLimit is respected.
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }

	/**
	* Get next work time after the given date
	*/
    public static Date getNextWorkTime(CalendarFacade boCal, Date dateIn)
        throws PhoenixException
    {
        // This overload has no limit. On a non-continuous calendar whose days never contain work
        // time, the loop below does not end.
        if( boCal.getContinuousFlag() )
        {
            return dateIn;
        }
        
        GregorianCalendar cal = null;
        try
        {
            cal = s_CalendarPool.pop();
            cal.setTime(dateIn);
            // The time of day is kept in cal, but after the first day only the hour and minute are
            // overwritten. Seconds and milliseconds carry over from dateIn.
            int iMinuteIndex = getMinuteIndex(cal);
    
            while( true )
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
	    	
                int iWorkStart = dayWorkMap.nextMinuteOn(iMinuteIndex);
                if( iWorkStart >= 0 )
                {
                    // found a work time - stop here
                    setMinuteIndex(cal, iWorkStart);
                    return cal.getTime();
                }

                // next day starts at zero
                iMinuteIndex = 0;
	    	
                // move on to next day
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }

	/**
	* Get next work time after the given date
	*/
	public static java.sql.Date getNextWorkTime(CalendarFacade boCal, java.sql.Date inDate)
    	throws PhoenixException
	{
		// java.sql.Date extends java.util.Date, so the general overload does the work. The result
		// is wrapped back into the SQL type.
		Date outDate = getNextWorkTime( boCal, (Date) inDate );
		return new java.sql.Date( outDate.getTime() );
	}

	public static java.sql.Date getNextWorkTime(CalendarFacade boCal, java.sql.Date inDate, java.sql.Date dateLateLimit)
	throws PhoenixException
	{
		Date outDate = getNextWorkTime( boCal, (Date) inDate, (Date) dateLateLimit );
		return new java.sql.Date( outDate.getTime() );
	}
	
	/**
	* Similar to getNextWorkTime except get next non-working period.
	* This returns a pointer to the beginning of next non-working period relative to input date.
	* If there are no non-working days left, the late limit is returned.
	*/
    public static Date getNextNonWorkTime(CalendarFacade boCal, Date dateIn, Date dateLateLimit)
        throws PhoenixException
    {
        if( dateLateLimit.before(dateIn) )
        {
            return dateIn;
        }
        else if( boCal.getContinuousFlag() )
        {
            // In a continuous calendar no non-work time exists, so the search runs out to the
            // limit.
            return dateLateLimit;
        }
        
        GregorianCalendar cal = null;
        try
        {
            cal = s_CalendarPool.pop();
            cal.setTime(dateIn);
            int iMinuteIndex = getMinuteIndex(cal);
    
            // 'setTime' and then 'roll to DayStart' rather than just setting
            // 'cal' to the start of the day because the DST may be in effect.
            rollBackToBeginningOfDay(cal);
            
            while( !dateLateLimit.before(cal.getTime()) )
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                
                // A negative result means the day is worked from iMinuteIndex through midnight, so
                // the search moves on to the next day.
                int iWorkEnd = dayWorkMap.nextMinuteOff(iMinuteIndex);
                if( iWorkEnd >= 0 )
                {
                	//found a non-work time - stop here
                	setMinuteIndex(cal, iWorkEnd);
                    Date lNextWorkTime = cal.getTime();
                    // Ensure the dateLateLimit is respected
                    if( dateLateLimit.after(lNextWorkTime) )
                        return lNextWorkTime;
                    else
                        return dateLateLimit;
                }
    
                // next day starts at zero
                iMinuteIndex = 0;
    
                // move on to next day
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
    
            return dateLateLimit;//try to ensure dateLateLimit is respected.
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }

	public static java.sql.Date getNextNonWorkTime(CalendarFacade boCal, java.sql.Date inDate, java.sql.Date lateLimtDate)
    	throws PhoenixException
	{
		Date outDate = getNextNonWorkTime( boCal, (Date) inDate, (Date) lateLimtDate );
		return new java.sql.Date( outDate.getTime() );
	}

	/**
	* Get the previous work time before the given date, until the limit date specified
	*/
    public static Date getPreviousWorkTime
    (
        CalendarFacade boCal,
        Date dateIn,
        Date dateEarlyLimit
    )
        throws PhoenixException
    {
        if( dateEarlyLimit.after(dateIn) )
        {
            return dateIn;
        }
        else if( boCal.getContinuousFlag() )
        {
            return dateIn;
        }
        
        GregorianCalendar cal = null;
        try
        {
            cal = s_CalendarPool.pop();
            cal.setTime(dateIn);
            // The minus one selects the minute that ends at dateIn. A time exactly at the end of a
            // work period therefore still counts as work time.
            int iMinuteIndex = getMinuteIndex(cal) - 1;
    
            // 'setTime' and then 'roll to DayEnd' rather than just setting
            // 'cal' to the end of the day because the DST may be in effect.
            rollUpToEndOfDay(cal);
            
            while( !dateEarlyLimit.after(cal.getTime()) )
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                
                int iWorkStart = dayWorkMap.lastMinuteOn(iMinuteIndex);
                if( iWorkStart >= 0 )
                {
                    //found a work time - stop here
                    setMinuteIndex(cal, iWorkStart + 1);
                    Date lPrevWorkTime = cal.getTime();
                    //ensure limit date is not crossed.
                    if( dateEarlyLimit.before(lPrevWorkTime) )
                        return lPrevWorkTime;
                    else 
                        return dateEarlyLimit;
                }
    
                // previous day starts (ends) at max value
                iMinuteIndex = WorkTimeMap.MAX_MINUTE_INDEX;
    
                // move on to previous day
                cal.add(Calendar.DAY_OF_MONTH, -1);
            }
    
            return dateEarlyLimit;//try to ensure dateEarlyLimit is respected.
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }

	/**
	* Get the previous work time before the given date.
	*/
    public static Date getPreviousWorkTime(CalendarFacade boCal, Date dateIn)
        throws PhoenixException
    {
        if( boCal.getContinuousFlag() )
        {
            return dateIn;
        }
	
        GregorianCalendar cal = null;
        try
        {
            cal = s_CalendarPool.pop();
            cal.setTime(dateIn);
            // At exactly midnight this index is -1, so lastMinuteOn is asked for a minute before
            // the day starts.
            int iMinuteIndex = getMinuteIndex(cal) - 1;
    
            //no limit: loops until a day with work time is found
            while( true )
            {
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                
                int iWorkStart = dayWorkMap.lastMinuteOn(iMinuteIndex);
                if( iWorkStart >= 0 )
                {
                    //found a work time - stop here
                    setMinuteIndex(cal, iWorkStart + 1);
                    return cal.getTime();
                }
    
                // previous day starts (ends) at max value
                iMinuteIndex = WorkTimeMap.MAX_MINUTE_INDEX;
    
                // move on to previous day
                cal.add(Calendar.DAY_OF_MONTH, -1);
            }
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }

	public static java.sql.Date getPreviousWorkTime(CalendarFacade boCal, java.sql.Date inDate, java.sql.Date earlyLimtDate)
    	throws PhoenixException
	{
		Date outDate = getPreviousWorkTime( boCal, (Date)inDate, (Date)earlyLimtDate );
		return new java.sql.Date( outDate.getTime() );
	}

	public static java.sql.Date getPreviousWorkTime(CalendarFacade boCal, java.sql.Date inDate)
    	throws PhoenixException
	{
		Date outDate = getPreviousWorkTime( boCal, (Date)inDate );
		return new java.sql.Date( outDate.getTime() );
	}

	/**
	* Similar to getNextNonWorkTime except searches backward for the previous
	* non-work time before the given date, until the early limit specified.
	*/
    public static Date getPreviousNonWorkTime
    (
        CalendarFacade boCal,
        Date dateIn,
        Date dateEarlyLimit
    )
        throws PhoenixException
    {
        if( dateEarlyLimit.after(dateIn) )
        {
            return dateIn;
        }
        else if( boCal.getContinuousFlag() )
        {
            // In a continuous calendar no non-work time exists, so the search runs back to the
            // limit.
            return dateEarlyLimit;
        }
        
        GregorianCalendar cal = null;
        try
        {
            cal = s_CalendarPool.pop();
            cal.setTime(dateIn);
            int iMinuteIndex = getMinuteIndex(cal) - 1;
    
            // 'setTime' and then 'roll to DayEnd' rather than just setting
            // 'cal' to the end of the day because the DST may be in effect.
            rollUpToEndOfDay(cal);
            // The loop runs until lastMinuteOff finds a non-work minute, or until the limit check
            // returns early.
            int iWorkStart = -1;
            while( iWorkStart < 0 )
            {
                // check current date against limit date.
                if( dateEarlyLimit.after(cal.getTime()) )
                {
                    return dateEarlyLimit;
                }
                
                WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
                iWorkStart = dayWorkMap.lastMinuteOff(iMinuteIndex);
                
                // previous day starts (ends) at max value
                iMinuteIndex = WorkTimeMap.MAX_MINUTE_INDEX;
    
                // move on to previous day
                if( iWorkStart < 0 )
                    cal.add(Calendar.DAY_OF_MONTH, -1);
            }
            // found a non-work time
            setMinuteIndex(cal, iWorkStart + 1);
            Date lPrevWorkTime = cal.getTime();
            //ensure limit date is not crossed.
            if( dateEarlyLimit.before(lPrevWorkTime) )
                return lPrevWorkTime;
            else 
                return dateEarlyLimit;
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }

	public static java.sql.Date getPreviousNonWorkTime(CalendarFacade boCal, java.sql.Date inDate, java.sql.Date earlyLimtDate)
    	throws PhoenixException
	{
		Date outDate = getPreviousNonWorkTime( boCal, (Date)inDate, (Date)earlyLimtDate );
		return new java.sql.Date( outDate.getTime() );
	}

	/**
	* Get the total duration (in MS) that falls within work periods between 2 Dates.
	*/
    private static long getWorkDurationMS(CalendarFacade boCal, Date dateFromTime, Date dateToTime) 
        throws PhoenixException
    {
	// Counts whole minutes. Seconds inside the start or end times are dropped by
	// getMinuteIndexOfDate.
	int iWorkMinutes = 0;
	
	// The start is moved to the first work time before the loop, so each pass measures one work
	// period from its start to the next non-work time.
	dateFromTime = getNextWorkTime(boCal, dateFromTime, dateToTime);
	
	while( dateFromTime.before(dateToTime) ) 
        {
            Date dateTemp = dateFromTime;
            int iStartMinuteIndex = getMinuteIndexOfDate(dateFromTime);
	
            // Both searches are capped at dateToTime, so a period that runs past the end is cut at
            // dateToTime.
            dateFromTime = getNextNonWorkTime(boCal, dateFromTime, dateToTime);

            int iEndMinuteIndex = getMinuteIndexOfDate(dateFromTime);
            //workaround (we want this function to return max minute if time == 24:00 hours.  
            //If the whole day is non work time, this will return 00:00, which results in negative minute difference.)
            if(iEndMinuteIndex == 0 && dateTemp.before(dateFromTime))
                iEndMinuteIndex = HOURS_IN_DAY * MINUTES_IN_HOUR;
            //end workaround
            
            iWorkMinutes += (iEndMinuteIndex - iStartMinuteIndex);
    	
            // The next work period is only searched for while time remains. Otherwise the loop
            // would end on the limit value itself.
            if(dateFromTime.before(dateToTime))
                dateFromTime = getNextWorkTime(boCal, dateFromTime, dateToTime);
        }
        
        // The int minute count is widened to long before multiplying, so a large count does not
        // overflow.
        return ((long)iWorkMinutes) * MILLISECONDS_IN_MINUTE;
    }

	/**
	* Get the work duration between two Dates in MS.
	*/
    public static long getDurationMS(CalendarFacade boCal, Date dateFromTime, Date dateToTime)
        throws PhoenixException
    {
        // An empty or reversed range is zero. getSignedDurationMS handles the sign for reversed
        // ranges itself.
        if( !dateFromTime.before(dateToTime) )
            return 0L;
        
        boolean bContinuous = boCal.getContinuousFlag();
        if( bContinuous )
        {
            // A continuous calendar counts every millisecond between the two dates.
            return (dateToTime.getTime() - dateFromTime.getTime());
        }
        
        long lWorkMS = 0L;

        GregorianCalendar calFromTime = null;
        GregorianCalendar calToTime = null;
        GregorianCalendar calEndOfFirstDay = null;
        GregorianCalendar calBeginningOfLastDay = null;
        try
        {
            calFromTime = s_CalendarPool.pop();
            calFromTime.setTime(dateFromTime);
            calToTime = s_CalendarPool.pop();
            calToTime.setTime(dateToTime);
            
            // Trivial case: same date
            if( calFromTime.get(Calendar.YEAR) == calToTime.get(Calendar.YEAR) && calFromTime.get(Calendar.DAY_OF_YEAR) == calToTime.get(Calendar.DAY_OF_YEAR) )
            {
                lWorkMS += getWorkDurationMS(boCal, calFromTime.getTime(), calToTime.getTime());
            }
            else
            {
                // Add in this portion
                calEndOfFirstDay = s_CalendarPool.pop();
                calEndOfFirstDay.clear();
                // Day of month plus one normalises across month and year ends. Example: 31 January
                // gives 1 February at 00:00.
                calEndOfFirstDay.set(calFromTime.get(Calendar.YEAR),
                        calFromTime.get(Calendar.MONTH),
                        calFromTime.get(Calendar.DAY_OF_MONTH) + 1);
                calBeginningOfLastDay = s_CalendarPool.pop();
                calBeginningOfLastDay.clear();
                calBeginningOfLastDay.set(calToTime.get(Calendar.YEAR),
                        calToTime.get(Calendar.MONTH),
                        calToTime.get(Calendar.DAY_OF_MONTH));
                        
                // First partial day, from the start time to the next midnight.
                lWorkMS += getWorkDurationMS(boCal, calFromTime.getTime(), calEndOfFirstDay.getTime());

                // bump-up fromTime to beginning of next day
                rollBackToBeginningOfDay(calFromTime); // needed if DST happens during the day
                // From here, calFromTime steps through whole days at their midnight until it
                // reaches calBeginningOfLastDay.
                calFromTime.add(Calendar.DAY_OF_MONTH,1);
                    
                // If the calendar uses OOWorkTimeMap, sum whole weeks
                // as much as possible to make it faster.
                if( boCal.getDailyWorkMap(Calendar.SUNDAY) instanceof OOWorkTimeMap )
                {
                	int dayOfWeek = calFromTime.get(Calendar.DAY_OF_WEEK); // beginning of the week, Sunday is 1
                	if( dayOfWeek != Calendar.SUNDAY )
                	{
                		// Adds single days until the next Sunday, which is 8 when counted without
                		// wrapping, or until the last day is reached. Week totals can then be
                		// taken from a Sunday.
                		while( calBeginningOfLastDay.after(calFromTime) && dayOfWeek != Calendar.SUNDAY + 7 )
                		{
                			lWorkMS += boCal.getDayWorkTime(calFromTime);
                			calFromTime.add(Calendar.DAY_OF_MONTH,1);
                			++dayOfWeek;
                		}
                	}
                	
                	if( calBeginningOfLastDay.after(calFromTime) )
                	{
                		// calendar marking the end of the current week
                		GregorianCalendar weekEnd = s_CalendarPool.pop();
                		weekEnd.clear();
                		weekEnd.set(calFromTime.get(Calendar.YEAR),
                			calFromTime.get(Calendar.MONTH),
                			calFromTime.get(Calendar.DAY_OF_MONTH));
                		weekEnd.add(Calendar.DAY_OF_MONTH, 7);
                		
                		// A whole week is added only when it ends strictly before the last day
                		// starts. Any remaining days fall to the day-by-day loop below.
                		while( calBeginningOfLastDay.after(weekEnd) )
                		{
                			lWorkMS += boCal.getWeekWorkTime(calFromTime);
                			calFromTime.add(Calendar.DAY_OF_MONTH,7);
                			weekEnd.add(Calendar.DAY_OF_MONTH, 7);
                		}
                		// return the calendar to the pool
                		s_CalendarPool.push(weekEnd);
                	}
                }                   
                
                // Add in total number of min in this range 
                while( calBeginningOfLastDay.after(calFromTime) )
                {
                    lWorkMS += boCal.getDayWorkTime(calFromTime);
                    calFromTime.add(Calendar.DAY_OF_MONTH,1);
                }
    
                // Add in this portion
                lWorkMS += getWorkDurationMS(boCal, calBeginningOfLastDay.getTime(), calToTime.getTime());
            }
            
            return lWorkMS;
        }
        finally
        {
            s_CalendarPool.push(calFromTime);
            s_CalendarPool.push(calToTime);
            // These two stay null on the same-day path. push ignores null.
            s_CalendarPool.push(calEndOfFirstDay);
            s_CalendarPool.push(calBeginningOfLastDay);
        }
    }
	
	/**
	* Get the positive duration between two dates.
	*/
    public static Duration getDuration
    ( 
        CalendarFacade boCal, 
        Date fromDate, 
        Date toDate 
    )
        throws PhoenixException
    {
        // A missing date gives a zero duration rather than an exception.
        if( fromDate == null || toDate == null )
            return Duration.ZERO_DURATION;
        else
            return millisToDuration(getDurationMS(boCal, fromDate, toDate));
    }

    /**
     * This method is used to return the spanning duration between 2 dates,
     * in other words it returns a duration that can be added to either or subtracted from
     * the other date to get the other date, where as the getDuration method takes into
     * account only the work time between the 2 dates. 
     * @param boCal Calendar of the dates.
     * @param fromDate start date
     * @param toDate end date        
     * @return Duration between the 2 dates in milliseconds. 
     * @exception com.pelsavia.PhoenixException Thrown if the calendar cannot be read
     */
    private static long getSignedDurationMS
    (
        CalendarFacade boCal,
        Date fromDate,
        Date toDate
    ) 
        throws PhoenixException
    {
        if( fromDate == null || toDate == null )
            return 0L;
        else if( fromDate.after(toDate) )
            return -getDurationMS(boCal, toDate, fromDate);
        else
            return getDurationMS(boCal, fromDate, toDate);
    }

    /**
    * get a duration_delta
    */
    public static Duration getDurationDelta
    (
        CalendarFacade boCal, 
        Date fromDate, 
        Date toDate
    )
        throws PhoenixException
    {
        return millisToDuration(getSignedDurationMS(boCal, fromDate, toDate));
    }

	/**
	* Get the "finish date" (including work time) given the start date and a duration (in MS).
	*/
    public static Date getFinishDate
    (
        CalendarFacade boCal,
        Date dateStartTime,
        final long lDuration
    )
        throws PhoenixException
    {
        if( dateStartTime == null )
            return null;
        
        // A negative duration is treated as a search backward from the given date.
        if( lDuration < 0 )
        {
            // FinishDate can never be BEFORE Start
            return getStartDateBefore(boCal, dateStartTime, -lDuration);
        }
        else if( lDuration > Duration.MAX_DURATION.longValue() * MILLISECONDS_IN_HOUR )
        {
            throw new PhoenixException(
                "Duration is too large. Maximum is " + 
                (Duration.MAX_DURATION.longValue() / DEFAULT_WORKDAY_HOURS) + " days");
        }
        
        if( boCal.getContinuousFlag() )
        {
            return new Date(dateStartTime.getTime() + lDuration);
        }
        else if( lDuration == 0 ) // non-continuous case
        {
            return dateStartTime;
        }
        
        GregorianCalendar cal = null;
        try
        {
            cal = s_CalendarPool.pop();
            cal.setTime(dateStartTime);
            
            // how much time from start date to be added
            long lWorkTime = lDuration;
            
            /*
            * get the remaining work time in the same day
            */
            WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
            // The first day starts at the current minute. Later work periods on the same day are
            // found by searching from the end of the previous one.
            int iWorkStart = dayWorkMap.nextMinuteOn(getMinuteIndex(cal)), iWorkEnd;
    
            while( iWorkStart >= 0 ) // same day
            {
                // work time found for the frame
                iWorkEnd = dayWorkMap.nextMinuteOff(iWorkStart);
                // No non-work minute after the start means the period runs to midnight, index
                // 1440.
                if( iWorkEnd < 0 )
                    iWorkEnd = HOURS_IN_DAY * MINUTES_IN_HOUR;

                long lThisWorkPeriodTime = ((iWorkEnd - iWorkStart) * MILLISECONDS_IN_MINUTE);
    
                // Using >= means a duration that exactly fills a period finishes at that period's
                // end, not at the start of the next one. Example: 9:00 plus 4 h on the default map
                // uses 180 min in the morning, then 60 min from 13:00, giving 14:00.
                if( lThisWorkPeriodTime >= lWorkTime )
                {
                    // stop in frame
                    setMinuteIndex(cal, iWorkStart +(int) (lWorkTime / MILLISECONDS_IN_MINUTE));
                    return cal.getTime();
                }
    
                // still not found, subtract the time
                lWorkTime -= lThisWorkPeriodTime;
                iWorkStart = dayWorkMap.nextMinuteOn(iWorkEnd);
            }
    
            /*
            * Get day in between start and finish
            */
    
            cal.add(Calendar.DAY_OF_MONTH, 1);
    
            int iDayWorkTime = boCal.getDayWorkTime(cal);
    
            // The comparison is strict, so a day whose total exactly equals the remainder is where
            // the search ends. The finish is then placed within that day.
            while( iDayWorkTime < lWorkTime )
            {
                lWorkTime -= iDayWorkTime;
                cal.add(Calendar.DAY_OF_MONTH, 1);
                iDayWorkTime = boCal.getDayWorkTime(cal);
            }
    
            // This is the day on which the finish falls. Its periods are walked from midnight.
            dayWorkMap = boCal.getDayWorkMap(cal);
            iWorkStart = dayWorkMap.nextMinuteOn(0);
    
            while( iWorkStart >= 0 )
            {
                // work time found for the frame
                iWorkEnd = dayWorkMap.nextMinuteOff(iWorkStart);
                if( iWorkEnd < 0 )
                    iWorkEnd = HOURS_IN_DAY * MINUTES_IN_HOUR;
    
                long lThisWorkPeriodTime = ((iWorkEnd - iWorkStart) * MILLISECONDS_IN_MINUTE);
    
                if( lThisWorkPeriodTime >= lWorkTime )
                {
                    // stop in frame
                    setMinuteIndex(cal, iWorkStart +(int) (lWorkTime / MILLISECONDS_IN_MINUTE));
                    return cal.getTime();
                }
    
                // still not found, subtract the time
                lWorkTime -= lThisWorkPeriodTime;
                iWorkStart = dayWorkMap.nextMinuteOn(iWorkEnd);
            }
            
            // Reached only if the day totals do not match the day's map.
            throw new PhoenixException("Error calculating Finish Date");
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }

	public static java.sql.Date getFinishDate(CalendarFacade boCal, java.sql.Date startDate, Duration d)throws PhoenixException
	{
		if( startDate == null || d == null )
	        return null;
		// Durations arrive in hours and are converted to ms rounded to whole seconds.
		Date finishDate = getFinishDate(boCal, startDate, durationToMillis( d ));
        return new java.sql.Date(finishDate.getTime());
	}

	public static Date getFinishDate(CalendarFacade boCal, Date startDate, Duration d)throws PhoenixException
	{
	  if( startDate == null || d == null )
		 return null;

	  return getFinishDate( boCal, startDate, durationToMillis( d ) );
	}

    
	/**
	* This is the opposite of getFinishDate.  Get the starting date given the
	* finish date and duration.
	*/
    private static Date getStartDateBefore
    (
        CalendarFacade boCal, 
        Date dateFinishTime, 
        final long lDuration
    )
        throws PhoenixException
    {
        if( lDuration < 0 )
        {// Start can never be AFTER Finish
            return getFinishDate(boCal, dateFinishTime, -lDuration);
        }
        else if( lDuration > Duration.MAX_DURATION.longValue() * MILLISECONDS_IN_HOUR )
        {
            throw new PhoenixException(
                "Duration is too large. Maximum is " + 
                (Duration.MAX_DURATION.longValue() / DEFAULT_WORKDAY_HOURS) + " days");
        }
        
        boolean bContinuous = boCal.getContinuousFlag();
        if( bContinuous )
        {
            return new Date(dateFinishTime.getTime() - lDuration);
        }
        else if( lDuration == 0 ) // non-continuous case
        {
            return dateFinishTime;
        }
        
        GregorianCalendar cal = null;
        try
        {
            cal = s_CalendarPool.pop();
            cal.setTime(dateFinishTime);
            
            // how much time from end date to be subtracted
            long lWorkTime = lDuration;
            
            /*
            * get the remaining work time in the same day
            */
            WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
            // The minus one selects the minute ending at the finish time, mirroring
            // getPreviousWorkTime.
            int iWorkEnd = dayWorkMap.lastMinuteOn(getMinuteIndex(cal) - 1), iWorkStart;
    
            while( iWorkEnd >= 0 ) // same day
            {
                // work time found for the frame
                iWorkStart = dayWorkMap.lastMinuteOff(iWorkEnd);
                // With no non-work minute before it, the period starts at minute 0. Using -1 here
                // makes iWorkEnd - iWorkStart count minute 0 as well.
                if( iWorkStart < 0 )
                    iWorkStart = -1;
                // Example: a period from minute 480 to minute 719 gives 719 - 479 = 240 minutes.
                long lThisWorkPeriodTime = ((iWorkEnd - iWorkStart) * MILLISECONDS_IN_MINUTE);
    
                if( lThisWorkPeriodTime >= lWorkTime )
                {
                    // stop in frame
                    setMinuteIndex(cal, iWorkEnd + 1 - (int) (lWorkTime / MILLISECONDS_IN_MINUTE));
                    return cal.getTime();
                }
    
                // still not found, subtract the time
                lWorkTime -= lThisWorkPeriodTime;
                iWorkEnd = dayWorkMap.lastMinuteOn(iWorkStart);
            }
    
            /*
            * Get day in between start and finish
            */
    
            cal.add(Calendar.DAY_OF_MONTH, -1);
    
            int iDayWorkTime = boCal.getDayWorkTime(cal);
    
            // The comparison is strict, mirroring getFinishDate, so an exact fit lands inside that
            // day.
            while( iDayWorkTime < lWorkTime )
            {
                lWorkTime -= iDayWorkTime;
                cal.add(Calendar.DAY_OF_MONTH, -1);
                iDayWorkTime = boCal.getDayWorkTime(cal);
            }
    
            dayWorkMap = boCal.getDayWorkMap(cal);
            // The search starts from 1439, so the walk back begins at the end of the day.
            iWorkEnd = dayWorkMap.lastMinuteOn(MINUTES_IN_HOUR * HOURS_IN_DAY-1);
    
            while( iWorkEnd >= 0 )
            {
                // work time found for the frame
                iWorkStart = dayWorkMap.lastMinuteOff(iWorkEnd);
                if( iWorkStart < 0 )
                    iWorkStart = -1;
                long lThisWorkPeriodTime = ((iWorkEnd - iWorkStart) * MILLISECONDS_IN_MINUTE);
    
                if( lThisWorkPeriodTime >= lWorkTime )
                {
                    // stop in frame
                    setMinuteIndex(cal,(iWorkEnd + 1) -(int) (lWorkTime / MILLISECONDS_IN_MINUTE));
                    return cal.getTime();
                }
    
                // still not found, subtract the time
                lWorkTime -= lThisWorkPeriodTime;
                iWorkEnd = dayWorkMap.lastMinuteOn(iWorkStart);
            }
            throw new PhoenixException("Error calculating Start Date");
        }
        finally
        {
            s_CalendarPool.push(cal);
        }
    }

	/**
	* Get the starting date given is finish date and the duration
	*/
	public static java.sql.Date getStartDate(CalendarFacade boCal, java.sql.Date finishDate, Duration d)throws PhoenixException
	{
	  if( finishDate == null )
	  {
	    return null;
	  }

	  // A missing or zero duration returns the finish date unchanged.
	  if( null == d || (0 == d.compareTo(0.0)) )
	  {
	    return finishDate;
	  }
		Date startDate = getStartDateBefore(boCal, finishDate, durationToMillis( d ));
		return new java.sql.Date( startDate.getTime() );
	}
   
	public static Date getStartDate(CalendarFacade boCal, Date finishDate, Duration d)throws PhoenixException
	{
	  if( finishDate == null )
	  {
		 return null;
	  }

	  if( null == d || (0 == d.compareTo(0.0)) )
	  {
		 return finishDate;
	  }
	  return getStartDateBefore( boCal, finishDate, durationToMillis( d ) );
	}

	/**
	* Given a start date which may not be a work time, return the next work timed
	* based on that date; or the same date if it is work time.
	*/
	public static Date getNextWorkingStartDate(CalendarFacade boCal, Date dateStartTime)throws PhoenixException
	{
	  if( dateStartTime == null )
	  {
		 return null;
	  }

	  Date dateNextStartTime = getNextWorkTime(boCal, dateStartTime);

	  // A next work time within 30 seconds of the input counts as the input itself. The original
	  // value, with its seconds, is then kept.
	  if(isTimeEqual(dateNextStartTime,dateStartTime ))
	  {
	    return dateStartTime;
	  }
	  else
	  {
	    return dateNextStartTime;
	  }
	}

   public static java.sql.Date getNextWorkingStartDate(CalendarFacade boCal, java.sql.Date startDate)throws PhoenixException
  {
    if( startDate == null )
    {
      return null;
    }

    Date nextStartDate = getNextWorkingStartDate(boCal, (Date)startDate);
     return new java.sql.Date(nextStartDate.getTime());
  }

	/**
	* Given an input finish date, return the most previous work finish time.
	*/
	public static Date getPrevWorkingFinishDate(CalendarFacade boCal, Date dateFinishTime)throws PhoenixException
	{
	  if( dateFinishTime == null )
	  {
		 return null;
	  }

	  // A time that is already at the end of, or inside, a work period comes back unchanged,
	  // rounded to the minute.
	  return getPreviousWorkTime(boCal, dateFinishTime);
	}

	public static java.sql.Date getPrevWorkingFinishDate(CalendarFacade boCal, java.sql.Date finishDate)throws PhoenixException
	{
	  if( finishDate == null )
	  {
		return null;
	  }

	  Date prevFinishDate = getPrevWorkingFinishDate(boCal,(Date)finishDate);
   	  return new java.sql.Date(prevFinishDate.getTime());
	}

	/**
	* Check to see if a given date is work time.
	*/
	public static boolean isWork(CalendarFacade boCal, Date date)throws PhoenixException
	{
	   boolean bContinuous = boCal.getContinuousFlag();
	   if(bContinuous)
	   {
		  return true;
	   }

	   GregorianCalendar cal = null;
	   try
	   {
		  cal = s_CalendarPool.pop();
		  cal.setTime(date);
	   
		  WorkTimeMap dayWorkMap = boCal.getDayWorkMap(cal);
		  // Seconds are ignored; the minute that contains the date decides.
		  return dayWorkMap.isMinuteOn(getMinuteIndex(cal));
	   }
	   finally
	   {
		  s_CalendarPool.push(cal);
	   }
	}


	/**
	* For a daily calendar, a finish at midnight is displayed as the previous day.
	*/
	public static java.sql.Date convertToDisplayFinishDate(java.sql.Date start, java.sql.Date finish, boolean bHourlyCalendar)
	{
	  if(bHourlyCalendar)
	  {
	    return finish;
	  }

	  GregorianCalendar cal = null;
	  try
	  {
		 cal = s_CalendarPool.pop();
		 cal.setTime(finish);
	   
		 rollBackToBeginningOfDay(cal);
	   
		 // A finish exactly at midnight belongs to the previous displayed day. Any other time
		 // keeps its day, truncated to midnight.
		 if(finish.equals(cal.getTime()))
		 {
			cal.add(Calendar.DAY_OF_MONTH, -1);
	   	 }
		 return new java.sql.Date(cal.getTime().getTime());
	  }
	  finally
	  {
		 s_CalendarPool.push(cal);
	  }
	}
	
	/**
	 * Builds a 48-bit mask with one bit per half hour, where bit i covers the half hour starting
	 * at i * 30 minutes. Example: 08:00 to 12:00 sets bits 16 through 23.
	 */
	public static long getLongDayWorkMap(BlobNode dayNode)
	{
		long lHourMap = 0L;
		List<BlobNode> nodes = dayNode.getChildren();
		int sh = 0, sm = 0, fh = 0, fm = 0;
		for( Iterator<BlobNode> it = nodes.iterator(); it.hasNext(); )
		{
			BlobNode node = it.next();
			String s = node.getAttribute("s");
			if( s == null || s.length() == 0 )
				sh = 0;//error
			else
			{
				int pos = s.indexOf(':');
				// The value must contain ':'. Otherwise indexOf returns -1 and substring throws.
				sh = (Integer.parseInt(s.substring(0, pos)));
				sm = (Integer.parseInt(s.substring(pos+1)));
			}
			
			String f = node.getAttribute("f");
			if( f == null || f.length() == 0 )
				fh = 0;// error
			else
			{
				int pos = f.indexOf(':');
				fh = (Integer.parseInt(f.substring(0, pos)));
				fm = (Integer.parseInt(f.substring(pos+1)));
				// A finish of 00:00 means midnight at the end of the day, which is half-hour index
				// 48.
				if( fh == 0 && fm == 0 )
					fh = HOURS_IN_DAY;
			}

			// Convert hour to halfhour
			sh *= 2;
			// Only :30 is recognised. Any other number of minutes rounds down to the whole hour.
			if( sm == 30 )
				++sh;
			fh *= 2;
			if( fm == 30 )
				++fh;
			
			// Convert hour to halfHour mask
			long mask = 1L << sh;
			// The end is exclusive: bits sh up to fh - 1 are set.
			for( long j = sh; j < fh; ++j, mask <<= 1 )
				lHourMap |= mask;
		}
		
		return lHourMap;
	}

	/**
	 * This is the inverse of getLongDayWorkMap. Each run of set bits becomes one child node with
	 * "s" and "f" attributes in HH:MM form, and children are named "0", "1" and so on.
	 */
	public static void getWorkTimeNodes(BlobNode nodeParent, long lWorkTime)
	{
		int iCount = 0;
		String strStart = null;
		String strFinish;
		// Only bits 0..47 are read; the mask covers 24 hours in halves.
		for( int i = 0; i < 48; ++i )
		{
			long lTmp = 1L << i; 
			if( (lWorkTime & lTmp) != 0 )
			{
				// on
				if( strStart == null )
				{
					// Transit from off
					StringBuilder sb = new StringBuilder(5);
					int iHour = i / 2;
					if( iHour < 10 )
						sb.append('0');
					sb.append(Integer.toString(iHour));
					// Odd bits start on the half hour. Example: bit 17 gives "08:30".
					sb.append(i % 2 == 1 ? CalendarUtilReference.MINUTE_HALF_STR : CalendarUtilReference.MINUTE_HOUR_STR);
					strStart = sb.toString();
				}
			}
			else
			{
				// off
				if( strStart != null )
				{
					// Transit from on
					StringBuilder sb = new StringBuilder(5);
					int iHour = i / 2;
					if( iHour < 10 )
						sb.append('0');
					sb.append(Integer.toString(iHour));
					sb.append(i % 2 == 1 ? CalendarUtilReference.MINUTE_HALF_STR : CalendarUtilReference.MINUTE_HOUR_STR);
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
		
		// A run that is still open at bit 47 lasts until midnight, which is written as "00:00".
		// The readers convert that back to 24:00.
		if( strStart != null )
		{
			BlobNode nodeWT = new BlobNode();
			nodeWT.setName(Integer.toString(iCount));
			nodeWT.setAttribute("s", strStart);
			nodeWT.setAttribute("f", "00:00");
			nodeParent.addChild(nodeWT);
		}
	}
	
	/**
	* Initialize work hours and work time maps from a calendar data blob.
	*/
	public static void parseCalendarData(String blob,
										 int[] workTimes,
										 WorkTimeMap[] workMaps,
										 Map<Integer, CalendarDelta> calDeltas) throws PhoenixException
	{
		BlobPropertyList bpl = null;
		BlobNode weekNode = null;
		
		// A null or empty blob, or one without a DaysOfWeek node, falls back to the default
		// calendar.
		if( blob != null && ! blob.equals("") )
		{
			bpl = new BlobPropertyList(blob, false);
			weekNode = bpl.findNode("/CalendarData/DaysOfWeek");
		}
		
		if (weekNode == null)
		{
		    // no calendar data is default calendar data (8 hours per day)
		    if (workTimes != null)
		    {
		        // Arrays are indexed with Sunday as 0 and must hold at least 7 entries. Indexes
		        // 1..5 are Monday to Friday.
		        workTimes[Calendar.SUNDAY - 1] = 0;
		        for (int dayOfWeek = 1; dayOfWeek < 6; dayOfWeek++)
		            workTimes[dayOfWeek] = DEFAULT_DAY_WORKTIME;
		        workTimes[Calendar.SATURDAY - 1] = 0;
		    }
		    
		    if (workMaps != null)
		    {
		        workMaps[Calendar.SUNDAY - 1] = new BSWorkTimeMap();
		        for (int dayOfWeek = 1; dayOfWeek < 6; dayOfWeek++)
		            workMaps[dayOfWeek] = getDefaultWorkMap();
		        workMaps[Calendar.SATURDAY - 1] = new BSWorkTimeMap();
		    }
		}
		else
		{
			CalendarDelta calDelta = new CalendarDelta();
			// Day children are named "1".."7", matching Calendar.SUNDAY..SATURDAY.
			for( int dayOfWeek = 0; dayOfWeek < 7; ++dayOfWeek )
			{
				// read workhours and/or timemap
				BlobNode dayNode = weekNode.getChild(String.valueOf(dayOfWeek + 1));
				// readDayNode replaces both fields of the delta each time, so the one delta can be
				// reused across the seven days.
				CalendarUtilReference.readDayNode(dayNode, calDelta);
				
				if (workTimes != null)
					workTimes[dayOfWeek] = calDelta.m_DayWorkTime;
				if (workMaps != null)
					workMaps[dayOfWeek] = calDelta.m_DayWorkMap;
			}
		}
		
		// Exceptions are only read when a map is given to receive them.
		if (calDeltas == null)
		    return;
		
		BlobNode exceptionsNode = null;
		if (bpl != null)
		    exceptionsNode = bpl.findNode("/CalendarData/Exceptions");
		if (exceptionsNode != null)
		{
		    List<BlobNode> exNodes = exceptionsNode.getChildren();
		    for( Iterator<BlobNode> it = exNodes.iterator(); it.hasNext(); )
		    {
                BlobNode exNode = it.next();

                String s = exNode.getAttribute("d");
                // The "d" attribute must be present and numeric; parseInt throws otherwise.
                int day = Integer.parseInt(s);

                CalendarDelta calDelta = new CalendarDelta();
                CalendarUtilReference.readDayNode(exNode, calDelta);
                // A later exception with the same day replaces the earlier one in the map.
                calDeltas.put(Integer.valueOf(day), calDelta);
		    }
		}
	}

    /**
     * Fills calDelta from one day node. A null node yields a day with no work time and an empty
     * map.
     */
    protected static void readDayNode(BlobNode dayNode, CalendarDelta calDelta)
    {
        int iMinutes = 0;
        WorkTimeMap workMap = new BSWorkTimeMap();
        
        calDelta.m_DayWorkTime = 0;
        calDelta.m_DayWorkMap = workMap;
        
        if (dayNode == null)
            return;
        
        List<BlobNode> nodes = dayNode.getChildren();
        
        for( Iterator<BlobNode> it = nodes.iterator(); it.hasNext(); )
        {
            BlobNode node = it.next();
            
            String s = node.getAttribute("s");
            String f = node.getAttribute("f");
            
            int sh, sm, fh, fm;
            if (s == null || s.equals(""))
            {
                sh = 0;
                sm = 0;
            }
            else
            {
                int pos = s.indexOf(':');
                sh = Integer.parseInt(s.substring(0, pos));
                sm = Integer.parseInt(s.substring(pos + 1));
            }
            
            if (f == null || f.equals(""))
            {
                fh = 0;
                fm = 0;
            }
            else
            {
                int pos = f.indexOf(':');
                fh = Integer.parseInt(f.substring(0, pos));
                fm = Integer.parseInt(f.substring(pos + 1));
                // A finish hour of 0 means the end of the day. Example: 22:00 to 00:00 sets
                // minutes 1320..1439, 120 minutes in all.
                if (fh == 0)
                    fh = HOURS_IN_DAY;
            }
            
            int startIndex = sh * MINUTES_IN_HOUR + sm;
            int finishIndex = fh * MINUTES_IN_HOUR + fm;
            // The finish minute is exclusive, so the inclusive range ends one minute before it.
            workMap.setMinutes(startIndex, finishIndex - 1);
            iMinutes += finishIndex - startIndex;
        }

        // Example: two four-hour periods give 480 minutes, which is 28,800,000 ms.
        calDelta.m_DayWorkTime = iMinutes * MILLISECONDS_IN_MINUTE;
        calDelta.m_DayWorkMap = workMap;
    }
    
    public static void main(String[] args)
    {
        System.out.println(String.valueOf(convertDateToDouble(new Date())));

        System.out.println("time=" + new Date().toString());
        Calendar cal = Calendar.getInstance();
        cal.set(2004, Calendar.JANUARY, 1);
        rollBackToBeginningOfDay(cal);
        System.out.println("cal=" + cal.getTime().toString());
        double d1 = convertDateToDouble(cal.getTime());
        System.out.println(String.valueOf(convertDateToDouble(cal.getTime())));
        System.out.println("d1=" + convertDoubleToDate(d1).toString());
    }

    /**
     * This is the object-pool for GregorianCalendar objects used by this
     * class.
     * <p>
     * An object-pool is used to maintain a reasonable number of preinstantiated
     * Calendar objects that this class doesn't need to comstruct and destruct
     * every time a method is called.
     * <p>
     * The number of GregorianCalendar objects in the pool is initialized by 
     * INIT_POOL_SIZE.  As the pool needs more object (ie. if there's lots of 
     * multithreading) the pool will expand to the limit defined by 
     * MAX_POOL_SIZE.  Objects held by the pool will not be released.  The
     * size of the pool (the array) is static, so by default there is never
     * more than MAX_POOL_SIZE calendars viable in the pool.  Unless another 
     * caller instantiates its own object-pool. 
     * 
     */
    public static class CalendarPool 
    {
        /**
         * initial number of Calendar objects.
         */
        public static final int INIT_POOL_SIZE = 10;
        /**
         * Maximum number of Calendar objects allowed.
         */
        public static final int MAX_POOL_SIZE = 50;
        
        /**
         * The array is static, so every CalendarPool instance shares the same slots. The available
         * count is held per instance.
         */
        private static Calendar [] pool = new Calendar[MAX_POOL_SIZE];
        private int available;
        
        public CalendarPool()
        {
            // The pool is pre-filled only up to INIT_POOL_SIZE. Slots above that are filled only
            // by push.
            for(int i = 0; i < INIT_POOL_SIZE; ++i)
                pool[i] = new GregorianCalendar();
            
            available = INIT_POOL_SIZE;
        }

        /**
         * Get a GregorianCalendar object that is 
         * private to the caller.
         * 
         * @return pooled GregorianCalendar object.
         */
        public GregorianCalendar pop()
        {
            // The array is used as the lock, since it is the one object all instances share.
            synchronized (pool)
            {
                if(available != 0)
                {
                    --available;
                    // Works as a stack: the calendar pushed last is handed out first.
                    return (GregorianCalendar)pool[available];
                }
            }
            
            // otherwise create this instance.
            return new GregorianCalendar();
        }

        /**
         * free the GregorianCalendar object back for other
         * client code to use.
         * 
         * @param gc GregorianCalendar to free.
         */
        public void push(Calendar gc)
        {
            // Null is ignored, so finally blocks can push a variable that was never assigned.
            if(gc == null)
                return;
            
            synchronized (pool)
            {
                // A full pool drops the calendar, leaving it to the garbage collector.
                if(available == MAX_POOL_SIZE)
                    return;
                
                pool[available++] = gc;
            }
        }
    } 
}
