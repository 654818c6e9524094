/*
 * Provides a scheduler calendar built on AbstractCalendarFacade that starts as one continuous,
 * fully working week: seven day slots, each with its own full-day work map and 86,400,000 ms of
 * work time. It serves per-day maps and times by day index along with its own delta map, and
 * reports null for base deltas. It rejects both work-map setters with a PhoenixException, so the
 * maps created in the constructor are the only ones it holds.
 */
package com.pelsavia.scheduler.model;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.calendar.AbstractCalendarFacade;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.OOWorkTimeMap;
import com.pelsavia.infr.calendar.WorkTimeMap;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SchedulerCalendar  extends AbstractCalendarFacade implements com.pelsavia.scheduler.inf.ScheduleCalendar
{
	protected static final WorkTimeMap SHARED_WORK_MAP = new OOWorkTimeMap();

	
	
	protected  Integer calendarId;
	
	protected Map<Integer, CalendarDelta> calendarDeltas = new HashMap<Integer, CalendarDelta>();
	

	/**These values are never null*/
	protected WorkTimeMap[] dailyWorkMaps = new WorkTimeMap[7];
	/**
	 * Indexed 0 to 6 by day of week. getDailyWorkTime returns 0 outside that range, while
	 * getDailyWorkMap has no guard and throws ArrayIndexOutOfBoundsException.
	 */
	protected int[] dailyWorkMillis = new int[7];
	
	protected boolean continuous;
	
	protected boolean workTimeEnabled;
	protected int weekMillis;

	
	public SchedulerCalendar()
	{
		calendarId = 0;
       
     
        workTimeEnabled = true;
        continuous = true;
        // one week in milliseconds
        weekMillis = 604800000;
        
		for (int i = 0; i < 7; i++)
		{
			// one day in milliseconds
			dailyWorkMillis[i] = 86400000;
			
			dailyWorkMaps[i] = new OOWorkTimeMap();
			dailyWorkMaps[i].setMinutes(0, 1439);
		}		
	}

	
	@Override
	protected Map<Integer, CalendarDelta> getCalendarDeltaMap()
	{
		return calendarDeltas;
	}
	
	
	@Override
	protected Map<Integer, CalendarDelta> getBaseCalendarDeltaMap()
	{
		return null;
	}
	

	@Override
	public Integer getCalendarId()
	{
		return calendarId;
	}


	@Override
	public boolean getContinuousFlag()
	{
		return continuous;
	}

	
	
	@Override
	public WorkTimeMap getDailyWorkMap(int dayOfWeek)
	{
		return dailyWorkMaps[dayOfWeek];
	}
	
	
	
	@Override
	public int getDailyWorkTime(int dayOfWeek)
	{
		if (dayOfWeek >= 0 && dayOfWeek < 7)
			return dailyWorkMillis[dayOfWeek];
		return 0;
	}
	
	
	/**
	 * Parses "H" or "H:MM" into milliseconds.
	 */
	protected static long parseHours(String timeIn)
	{
		// Traced: "2:30" gives 2*3600000 = 7,200,000 plus 30*3600000/60 = 1,800,000, for a total
		// of 9,000,000. Multiplying before dividing keeps integer precision. Non-numeric parts
		// throw NumberFormatException, and a null input throws NullPointerException at trim.
		String time = timeIn.trim();
		
		int colonPos = time.indexOf(':');
		long millis;
		
		if (colonPos < 0)
			millis = Long.parseLong(time) * 3600000L;
		
		else
		{
			millis = Long.parseLong(time.substring(0, colonPos)) * 3600000L;
			long frac = Long.parseLong(time.substring(colonPos + 1));

			millis += frac * 3600000L / 60L;
		}
		
		return millis;
	}


	@Override
	public void setDayWorkMap(Calendar cal, WorkTimeMap workTimeMap) throws PhoenixException
	{
		throw new PhoenixException("Not Supported in scheduling");
	}

	@Override
	public void setDailyWorkMap(int iDayOfWeek, WorkTimeMap workTimeMap) throws PhoenixException
	{
		throw new PhoenixException("Not Supported in scheduling");
	}
}
