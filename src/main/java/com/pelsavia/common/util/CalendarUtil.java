package com.pelsavia.common.util;

import com.pelsavia.common.value.SpreadBucketType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Moves calendars to the start or end of days, weeks, months, quarters and years. The roll
 * methods change the calendar passed in; a week starts on the calendar's first day of week.
 */
public class CalendarUtil
{
    public static Calendar getCalendar(Date date)
    {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return cal;
    }

    /** Sets the time of day to 00:00:00.000; @return cal. */
    public static Calendar clearTime(Calendar cal)
    {
        rollToBeginningOfDay(cal);
        return cal;
    }

    public static void rollToBeginningOfDay(Calendar cal)
    {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /** Sets the time of day to 23:59:59.999. */
    public static void rollToEndOfDay(Calendar cal)
    {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    /** Drops the milliseconds, which the databases do not keep. */
    public static void normalize(Calendar cal)
    {
        cal.set(Calendar.MILLISECOND, 0);
    }

    public static void rollBackToBeginningOfWeek(Calendar cal)
    {
        rollBackToBeginningOfWeek(cal, cal.getFirstDayOfWeek());
    }

    public static void rollBackToBeginningOfWeek(Calendar cal, int firstDayOfWeek)
    {
        rollToBeginningOfDay(cal);
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
    }

    /** Rolls back to the Sunday of the week (Sunday to Saturday) at 00:00; @return cal. */
    public static Calendar rollToSunday(Calendar cal)
    {
        rollBackToBeginningOfWeek(cal, Calendar.SUNDAY);
        return cal;
    }

    public static void rollForwardToBeginningOfNextWeek(Calendar cal)
    {
        rollBackToBeginningOfWeek(cal);
        cal.add(Calendar.DAY_OF_MONTH, 7);
    }

    public static void rollBackToBeginningOfMonth(Calendar cal)
    {
        rollToBeginningOfDay(cal);
        cal.set(Calendar.DAY_OF_MONTH, 1);
    }

    public static void rollBackToBeginningOfPrevMonth(Calendar cal)
    {
        rollBackToBeginningOfMonth(cal);
        cal.add(Calendar.MONTH, -1);
    }

    public static void rollBackToBeginningOfQuarter(Calendar cal)
    {
        rollBackToBeginningOfMonth(cal);
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / 3 * 3);
    }

    public static void rollBackToBeginningOfYear(Calendar cal)
    {
        rollBackToBeginningOfMonth(cal);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
    }

    /** Rolls to the last millisecond of the bucket (day, week, month, ...) holding cal. */
    public static void rollForwardToEndOfBucket(Calendar cal, SpreadBucketType type)
    {
        switch (type)
        {
            case SBT_HOUR:
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
                cal.set(Calendar.MILLISECOND, 999);
                return;
            case SBT_WEEK:
                rollForwardToBeginningOfNextWeek(cal);
                break;
            case SBT_MONTH:
                rollBackToBeginningOfMonth(cal);
                cal.add(Calendar.MONTH, 1);
                break;
            case SBT_QUARTER:
                rollBackToBeginningOfQuarter(cal);
                cal.add(Calendar.MONTH, 3);
                break;
            case SBT_YEAR:
                rollBackToBeginningOfYear(cal);
                cal.add(Calendar.YEAR, 1);
                break;
            default:
                rollToEndOfDay(cal);
                return;
        }
        cal.add(Calendar.MILLISECOND, -1);
    }

    /** @return whether the last day of the week holding cal is in the month of cal. */
    public static boolean doesWeekEndInSameMonth(Calendar cal)
    {
        return weekEnd(cal).get(Calendar.MONTH) == cal.get(Calendar.MONTH);
    }

    /** @return whether the last day of the week holding cal is in the year of cal. */
    public static boolean doesWeekEndInSameYear(Calendar cal)
    {
        return weekEnd(cal).get(Calendar.YEAR) == cal.get(Calendar.YEAR);
    }

    private static Calendar weekEnd(Calendar cal)
    {
        Calendar end = (Calendar) cal.clone();
        rollForwardToBeginningOfNextWeek(end);
        end.add(Calendar.DAY_OF_MONTH, -1);
        return end;
    }

    /** @return the day of date at the time of day of time. */
    public static Date mergeDateTime(Date date, Date time)
    {
        Calendar d = getCalendar(date);
        Calendar t = getCalendar(time);
        for (int f : new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND })
            d.set(f, t.get(f));
        return d.getTime();
    }

    /** @return date formatted with pattern for locale in the default time zone; null for null. */
    public static String formatTimeZoneDate(Date date, String pattern, Locale locale)
    {
        return date == null ? null : new SimpleDateFormat(pattern, locale).format(date);
    }
}
