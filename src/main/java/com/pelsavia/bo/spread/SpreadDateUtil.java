package com.pelsavia.bo.spread;

import com.pelsavia.infr.calendar.CalendarUtil;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Utility class used to perform date calculations on date objects in the SpreadSet classes.
 *  */
public class SpreadDateUtil
{
  /**
   * Public constant; no method in this class uses it.
   */
  public static final double TOLERANCE = 0.01;
  
  
  /**
   * Returns true if and only if given dates are <b>both</b> in the same year
   * and same month.
   * @return true if both are in the same year and same month. If both are
   *         null, return true. Otherwise, return false.
   * @param date1 first date to compare
   * @param date2 second date to compare
   */
  public static boolean isSameMonth(Date date1, Date date2)
  {
    if (date1 != null && date2 != null)
    {
      int month1, year1;
      int month2, year2;
      // A GregorianCalendar in the default time zone, so a date near midnight can fall in a
      // different month under another default zone.
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime(date1);
      month1 = calendar.get(Calendar.MONTH);
      year1 = calendar.get(Calendar.YEAR);

      calendar.setTime(date2);
      month2 = calendar.get(Calendar.MONTH);
      year2 = calendar.get(Calendar.YEAR);

      // Months are compared within the same year only; January of two different years gives false.
      if (month1 == month2) //both are in the same month
        if (year1 == year2) //both are in the same year
          return true;
    }
    else if (date1 == null && date2 == null)
      return true;;
    return false;
  }
  
  /**
   * Returns true if and only if given dates are <b>both</b> in the same year
   * and the same quarter.
   * @param date1 first date to compare
   * @param date2 second date to compare
   * @return true if both are in the same year and same quarter. If both are
   *         null, return true. Otherwise, return false.
   */
  public static boolean isSameQuarter(Date date1, Date date2)
  {
    if (date1 != null && date2 != null)
    {
      int month1, year1;
      int month2, year2;
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime(date1);
      month1 = calendar.get(Calendar.MONTH);
      year1 = calendar.get(Calendar.YEAR);

      calendar.setTime(date2);
      month2 = calendar.get(Calendar.MONTH);
      year2 = calendar.get(Calendar.YEAR);

      // Integer division maps each 0-based month to its quarter; e.g. May (4) and June (5): 4/3 =
      // 5/3 = 1, true.
      if (month1 / 3 == month2 / 3)
        if (year1 == year2) //both are in the same year
          return true;
    }
    else if (date1 == null && date2 == null)
      return true;;
    return false;
  }
  


  /**
   * Returns true if and only if given dates are <b>both</b> in the same year.
   * @param date1 first date to compare
   * @param date2 second date to compare
   * @return true if both are in the same year. If both are
   *         null, return true. Otherwise, return false.
   */
  public static boolean isSameYear(Date date1, Date date2)
  {
    if (date1 != null && date2 != null)
    {
      int year1;
      int year2;
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime(date1);
      year1 = calendar.get(Calendar.YEAR);
      calendar.setTime(date2);
      year2 = calendar.get(Calendar.YEAR);

      if (year1 == year2) //both are in the same year
        return true;
    }
    else if (date1 == null && date2 == null)
      return true;;
    return false;
  }

  /**
   * Returns a milliseconds value of the first day in the month of a given date.
   * @param date date to find month start for
   * @return a long milliseconds value of the first day in month of a given date
   */
  public static long monthStartMillis(Date date)
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    // Only the day of month is reset; hour, minute, second and millisecond stay those of the given
    // date.
    calendar.set(Calendar.DATE, 1);

    return calendar.getTime().getTime();
  }

  /**
   * Returns a milliseconds value of the first day in the quarter of a given date.
   * @param date date to find quarter start for
   * @return a long milliseconds value of the first day in quarter of a given date
   */
  public static long quarterStartMillis(Date date)
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    // Integer division rounds the 0-based month down to its quarter start, e.g. August (7) gives
    // 7/3*3 = 6, July.
    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
    calendar.set(Calendar.DATE, 1);

    return calendar.getTime().getTime();
  }

  /**
   * Returns a milliseconds value of the first day in year of a given date.
   * @param date date to find year start for
   * @return a long milliseconds value of the first day in year of a given date
   */
  public static long yearStartMillis(Date date)
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);

    // The time of day is kept, as in monthStartMillis, so the result is not midnight unless the
    // input was.
    calendar.set(Calendar.MONTH, 0);
    calendar.set(Calendar.DATE, 1);
    return calendar.getTime().getTime();
  }

  /**
   * Returns a java.sql.Date value of the first day in the month of a given date.
   * @param date date to find month start for
   * @return java.sql.Date value of the first day in month of a given date
   */
  public static java.sql.Date monthStart(Date date)
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    calendar.set(Calendar.DATE, 1);
    // Same as monthStartMillis but wrapped as a java.sql.Date, which keeps the time of day held in
    // the millisecond value.
    return new java.sql.Date(calendar.getTime().getTime());
  }

  /**
   * Returns a java.sql.Date value of the first day in the quarter of a given date.
   * @param date date to find quarter start for
   * @return java.sql.Date value of the first day in quarter of a given date
   */
  public static java.sql.Date quarterStart(Date date)
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
    calendar.set(Calendar.DATE, 1);
    return new java.sql.Date(calendar.getTime().getTime());
  }

  /**
   * Returns a java.sql.Date value of the first day in the year of a given date.
   * @param date date to find year start for
   * @return java.sql.Date value of the first day in year of a given date
   */
  public static java.sql.Date yearStart(Date date)
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    calendar.set(Calendar.MONTH, 0);
    calendar.set(Calendar.DATE, 1);
    return new java.sql.Date(calendar.getTime().getTime());
  }

  /**
   * Converts a date stored as a double value to a java.sql.Date.
   * @param value date as a double value
   * @return the corresponding java.sql.Date
   */
  public static Date toDate(double value)
  {
    return new Date(CalendarUtil.convertDateDoubleToLong(value));
  }
  
  /**
   * Converts a date to its double value representation.
   * @param date date to convert
   * @return the date as a double value
   */
  public static double toDouble(Date date)
  {
    return CalendarUtil.convertDateToDouble(date);
  }
}
