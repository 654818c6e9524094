/*
 * Builds two labels for one instant: the exact date-time from the BOFormatter and a copy snapped
 * to the nearest half hour in the default time zone. If the formatter throws PhoenixException, the
 * label falls back to the JVM's short date-time format.
 */
package com.pelsavia.bo.schedule;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.BOFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class DateLabels
{
  private String displayDate;

  private String roundedDate;

  DateLabels(BOFormatter formatter, long theDate)
  {
    Date date = new Date(theDate);
    try
    {
      displayDate = formatter.dateToString(date, true);
    }
    catch (PhoenixException pe)
    {
      displayDate = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date);
    }

    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    int minutes = calendar.get(Calendar.MINUTE);

    // Times on :00 or :30 reuse the exact label; otherwise minutes under 15 go to :00, 15 to 44 go
    // to :30, and 45 or more go to the next hour (10:50 becomes 11:00), with add() carrying into
    // the next day.
    if (minutes == 0 || minutes == 30 || minutes == 60)
    {
      roundedDate = displayDate;
    }
    else
    {
      if (minutes < 15)
      {
        minutes = 0;
      }
      else if (minutes < 45)
      {
        minutes = 30;
      }
      else
      {
        minutes = 0;
        calendar.add(Calendar.HOUR_OF_DAY, 1);
      }

      calendar.set(Calendar.MINUTE, minutes);

      try
      {
        roundedDate = formatter.dateToString(calendar.getTime());
      }
      catch (PhoenixException pe)
      {
        roundedDate = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                                                     DateFormat.SHORT).format(
          calendar.getTime());
      }
    }
  }

  String getDisplayDate()
  {
    return displayDate;
  }

  String getRoundedDate()
  {
    return roundedDate;
  }
}
