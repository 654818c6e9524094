/*
 * Reads a working calendar out of a property blob and answers two questions from it: how many
 * working minutes each day of the week has, and at what minute of the day work ends on a given
 * day. Each public call decodes the blob again through parseBlob, turns the property tree into a
 * CalendarData with parseCalendar, and then queries it; nothing is kept between calls. Times are
 * held as minutes after midnight. Parse failures inside the public paths are caught, and the
 * caller gets either a null end time or a default list of minutes.
 */
package com.pelsavia.pr.parsers;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CalendarObj {
	
	private static final Integer MINUTES_PER_HOUR = Integer.valueOf(60); 
	private static final long MILLIS_PER_DAY = 24L * 60L * 60L * 1000L;
	private static final String DAYS_OF_WEEK_PATH = "CalendarData/DaysOfWeek";
	private static final String EXCEPTIONS_PATH = "CalendarData/Exceptions";
	private static final String FINISH_KEY = "f";
	private static final String START_KEY = "s";
	private static final String PATH_SEPARATOR = "/";
	private static final String DATE_KEY = "d";
	

	private CalendarObj()
	{
		
	}
	
	private static BlobPropertyList parseBlob (String encodedBlob) 
		throws Exception
	{
		final BlobPropertyList blob = new BlobPropertyList (encodedBlob);

		return (blob);
	}
	
	private static CalendarData parseCalendar (BlobPropertyList blob)
	{
		CalendarData data = new CalendarData();
		// Exceptions are read under indices 0, 1, 2 and so on, and the loop stops at the first
		// index with no d property, so a gap ends the list. The d value is parsed as a Long day
		// number, and non-numeric text throws NumberFormatException to the caller.
		for (Integer exceptionNo = Integer.valueOf(0); 
				blob.getPropertyValue(EXCEPTIONS_PATH + PATH_SEPARATOR + exceptionNo.toString () + PATH_SEPARATOR + DATE_KEY) != null; 
				exceptionNo++)
		{
			data.addExceptions( Long.valueOf(blob.getPropertyValue(EXCEPTIONS_PATH + PATH_SEPARATOR + exceptionNo.toString () + PATH_SEPARATOR + DATE_KEY)), 
					getExceptionSpans(blob, exceptionNo) ) ;
		}
		// Days 1 to 7 match the range that addWorkDay accepts. Each day's spans are read by index
		// until either its s or its f key is missing. A day with no spans still gets an empty set,
		// so getDayOfWeek never returns null for these days.
		for (Integer dayOfWeek = 1; dayOfWeek < 8; dayOfWeek++)
		{
			int internalNo = 0;
			Set workHours = new HashSet();
			String startTimeString = blob.getPropertyValue(DAYS_OF_WEEK_PATH + PATH_SEPARATOR + dayOfWeek + PATH_SEPARATOR + internalNo + PATH_SEPARATOR + START_KEY);
			String finishTimeString = blob.getPropertyValue(DAYS_OF_WEEK_PATH + PATH_SEPARATOR + dayOfWeek + PATH_SEPARATOR + internalNo + PATH_SEPARATOR + FINISH_KEY);
			while ((startTimeString != null) && (finishTimeString != null))
			{
				Integer startTime = parseTime(startTimeString);
				Integer finishTime = parseTime(finishTimeString);
				workHours.add(new TimeSpan(startTime, finishTime));
				internalNo++;
				startTimeString = blob.getPropertyValue(DAYS_OF_WEEK_PATH + PATH_SEPARATOR + dayOfWeek + PATH_SEPARATOR + internalNo + PATH_SEPARATOR + START_KEY);
				finishTimeString = blob.getPropertyValue(DAYS_OF_WEEK_PATH + PATH_SEPARATOR + dayOfWeek + PATH_SEPARATOR + internalNo + PATH_SEPARATOR + FINISH_KEY);

			}
			data.addWorkDay(dayOfWeek, workHours);
			
		}
		return (data);
	}
	
	/**
	 * Returns null when the exception node is absent, and findEndOfWork treats that like an empty
	 * set. Span child nodes are named 0, 1, 2 and so on, and reading stops at the first missing
	 * one.
	 */
	private static Set getExceptionSpans (BlobPropertyList blob, Integer exceptionNumber)
	{
		Set spans = new HashSet();
		String exceptionKey = exceptionNumber.toString ();
		BlobNode exceptionNode = findExceptionNode (blob, exceptionKey);
		if (exceptionNode == null) 
		{
			return null;
		}
		Integer spanIndex = Integer.valueOf(0);
		BlobNode span = exceptionNode.getNode (spanIndex.toString ());
		while (span != null)
		{
			Integer startTime = startTimeOf(span);
			Integer finishTime = finishTimeOf(span);
			TimeSpan s = new TimeSpan(startTime, finishTime);
			spans.add(s);
			spanIndex++;
			span = exceptionNode.getNode (spanIndex.toString ());
		}
		
		return spans;
	}
	
	private static Integer startTimeOf (BlobNode span)
	{
		String startTimeString = span.getProperty (START_KEY);
		return parseTime(startTimeString);
	}
	
	private static Integer finishTimeOf (BlobNode span)
	{
		String finishTimeString = span.getProperty(FINISH_KEY);
		return parseTime(finishTimeString);
	}
	
	/**
	 * Expects exactly five characters: the first two are hours and the last two are minutes, and
	 * the middle character is not checked. For example 08:30 gives 8 * 60 + 30 = 510.
	 */
	private static Integer parseTime (String s)
	{
		if (s.length () != 5)
		{
			throw new InvalidParameterException("Invalid Parameter. TimeString is incorrect");
		}
		String hourString = s.substring(0, 2);
		String minuteString = s.substring(3);
		Integer hour = Integer.valueOf(hourString);
		Integer minutes = Integer.valueOf(minuteString);
		return hour * MINUTES_PER_HOUR + minutes;
	}
	
	private static BlobNode findExceptionNode (BlobPropertyList blob, String spanName)
	{
		return blob.findNode (EXCEPTIONS_PATH + PATH_SEPARATOR + spanName);
	}
	
	private static Integer latestFinishTime (CalendarData data, int dayOfWeek, Long date)
	{
		Set exceptions = data.getExceptionSet(date);
		if ( (!(exceptions == null) && !(exceptions.isEmpty()) ) ||
			((exceptions = data.getDayOfWeek(dayOfWeek)) != null && !exceptions.isEmpty()) )
		{
			Iterator i = exceptions.iterator();
			Integer endTime = ((TimeSpan)(i.next())).getFinishTime();
			while (i.hasNext())
			{
				Integer finishTime = ((TimeSpan)(i.next())).getFinishTime();
				if (finishTime.compareTo(endTime) > 0)
				{
					endTime = finishTime;
				}
			}
			return endTime;
		}
		return null;
	}
	
	/**
	 * Turns the date into a day number by dividing epoch milliseconds by MILLIS_PER_DAY, which
	 * counts whole UTC days; 172,800,000 ms gives day 2. Exception lookups only match when the
	 * stored d values use the same count.
	 */
	public static Integer findEndOfWorkForDay (String encodedBlob, int dayOfWeek, Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		Long d = cal.getTimeInMillis ();
		return findEndOfWork(encodedBlob, dayOfWeek, Long.valueOf(d/MILLIS_PER_DAY));
		
	}
	
	public static List getStandardMinuteCnt (String encodedBlob)
	{
		try
		{
			List dayMinutes = new ArrayList(7);
			BlobPropertyList blob = parseBlob (encodedBlob);
			CalendarData calendar = parseCalendar(blob);
			// Index 0 of the result holds day 1. Each span adds finish minus start, so spans
			// 09:00-12:00 and 13:00-17:00 give 180 + 240 = 420.
			for (int day = 1; day <= 7; day++)
			{
				Set workSpans = calendar.getDayOfWeek(day);
				int minutes = 0;
				for (Object span1 : workSpans)
				{
					TimeSpan span = (TimeSpan)span1;
					Integer start = span.getStartTime();
					Integer finish = span.getFinishTime();
					minutes += finish.intValue() - start.intValue();
				}
				dayMinutes.add(Integer.valueOf(minutes));
			}
			return dayMinutes;
		}
		catch (Exception e)
		{
			// On any parse failure a fixed Sunday to Saturday list is returned: 0 for weekend
			// days, 8 hours in minutes for weekdays.
			return new ArrayList () 
			{
				private static final long serialVersionUID = 5265462935569064053L;

				// this is an instance initializer
				{
					this.add (Integer.valueOf (0));
					this.add (Integer.valueOf (8 * MINUTES_PER_HOUR));
					this.add (Integer.valueOf (8 * MINUTES_PER_HOUR));
					this.add (Integer.valueOf (8 * MINUTES_PER_HOUR));
					this.add (Integer.valueOf (8 * MINUTES_PER_HOUR));
					this.add (Integer.valueOf (8 * MINUTES_PER_HOUR));
					this.add (Integer.valueOf (0));
				}
			};
		}
	}
	
	private static Integer findEndOfWork (final String encodedBlob, final int dayOfWeek, final Long date)
	{
		try
		{
			final BlobPropertyList blob = parseBlob (encodedBlob);
			final CalendarData calendar = parseCalendar (blob);
			final CalendarData data = calendar;
			// A non-empty exception set for the date overrides the weekly hours; otherwise the
			// spans for dayOfWeek are used. The result is the largest finish time, found in one
			// pass over the unordered set. It is null when neither set has any spans.
			Set exceptions = data.getExceptionSet(date);
			if ( (!(exceptions == null) && !(exceptions.isEmpty()) ) ||
				((exceptions = data.getDayOfWeek(dayOfWeek)) != null && !exceptions.isEmpty()) )
			{
				Iterator i = exceptions.iterator();
				Integer endTime = ((TimeSpan)(i.next())).getFinishTime();
				while (i.hasNext())
				{
					Integer finishTime = ((TimeSpan)(i.next())).getFinishTime();
					if (finishTime.compareTo(endTime) > 0)
					{
						endTime = finishTime;
					}
				}
				return endTime;
			}
			return null;
		}
		catch (Exception e)
		{
			// Any parse or format failure, such as a bad time string or day number, gives null,
			// the same result as a day with no hours.
			return null;
		}
	}
	
	private static Long dateToDay (Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime (date);
		Long d = cal.getTimeInMillis ();
		return Long.valueOf (d / MILLIS_PER_DAY);
	}
}
