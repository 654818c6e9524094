/*
 * Stores a parsed working calendar: sets of spans for specific day numbers, kept as exceptions,
 * and sets of spans for each day of the week.
 */
package com.pelsavia.pr.parsers;

import java.security.InvalidParameterException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CalendarData {
	private Map exceptions;
	private Map workDays;
	

	public CalendarData ()
	{
		exceptions = new HashMap();
		workDays = new HashMap();
	}
	
	/**
	 * Keys are Long day numbers, and a day with no entry gives null.
	 */
	public Set getExceptionSet (Long day)
	{
		Set returnValue = (Set)exceptions.get(day);
		return (returnValue);
	}
	
	public void addExceptions (Long day, Set spans)
	{
		exceptions.put(day, spans);
	}
	
	public Set getDayOfWeek (int day)
	{
		Set returnValue = (Set)workDays.get(day);
		return (returnValue);
	}
	
	/**
	 * Only 1 to 7 (Calendar.SUNDAY to Calendar.SATURDAY) are accepted, and a later call for the
	 * same day replaces its spans.
	 */
	public void addWorkDay (Integer day, Set spans)
	{
		if ( ( day.compareTo(Calendar.SUNDAY ) >= 0 ) && 
				( day.compareTo(Calendar.SATURDAY ) <= 0 ) )
		{
			workDays.put(day, spans);
		}
		else
		{
			throw new InvalidParameterException ("Day of Week out of Range");
		}
	}

}
