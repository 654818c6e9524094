/*
 * Splits a duration in minutes into days, hours and minutes and derives a copy rounded to a
 * half-hour grid. Either form can be formatted into text using the StringLocalizer's day, hour and
 * minute abbreviations. AppointmentTable shows both texts, and SlotSchedule uses the rounded parts
 * to find the end of an appointment.
 */
package com.pelsavia.bo.schedule;

import com.pelsavia.common.i18n.StringLocalizer;

final class Duration2
{
  private static final int MINUTES_PER_HOUR = 60;

  private static final int MINUTES_PER_DAY = 60 * 24;

  private int days;

  private int hours;

  private int minutes;

  private String text;

  private int roundedDays;

  private int roundedHours;

  private int roundedMinutes;

  private String roundedText;

  /**
   * Example: 1530 gives 1 day, 1 hour, 30 minutes; only values of at least a day or an hour are
   * divided, so a negative input stays wholly in minutes.
   */
  Duration2(int duration)
  {
    if (duration >= MINUTES_PER_DAY)
    {
      this.days = duration / MINUTES_PER_DAY;
      duration = duration % MINUTES_PER_DAY;
    }

    if (duration >= MINUTES_PER_HOUR)
    {
      this.hours = duration / MINUTES_PER_HOUR;
      duration = duration % MINUTES_PER_HOUR;
    }

    this.minutes = duration;

    this.roundedDays = this.days;
    this.roundedHours = this.hours;
    this.roundedMinutes = this.minutes;

    // Under an hour the value always rounds up: 0 to 44 minutes become 30 minutes and 45 to 59
    // become 1 hour, so even a zero duration rounds to 30 minutes.
    if (days == 0 && hours == 0)
    {
      if (this.roundedMinutes < 45)
      {
        this.roundedMinutes = 30;
      }
      else
      {
        this.roundedMinutes = 0;
        this.roundedHours = 1;
      }
    }
    else
    {
      // From an hour up, the value goes to the nearest half hour: 1h40 becomes 1h30, 2h50 becomes
      // 3h, and 23h50 carries to 1 day 0h.
      if (this.roundedMinutes < 15)
      {
        this.roundedMinutes = 0;
      }
      else if (this.roundedMinutes < 45)
      {
        this.roundedMinutes = 30;
      }
      else
      {
        this.roundedMinutes = 0;
        this.roundedHours += 1;

        if (this.roundedHours > 23)
        {
          this.roundedHours = 0;
          this.roundedDays += 1;
        }
      }
    }
  }

  int getDays()
  {
    return days;
  }

  int getHours()
  {
    return hours;
  }

  int getMinutes()
  {
    return minutes;
  }

  String getText(StringLocalizer strloc)
  {
    // Cached on first call, so the localizer passed first decides the text returned by later
    // calls.
    if (text != null)
    {
      return text;
    }

    text = format(days, hours, minutes, strloc);

    return text;
  }

  int getRoundedDays()
  {
    return roundedDays;
  }

  int getRoundedHours()
  {
    return roundedHours;
  }

  int getRoundedMinutes()
  {
    return roundedMinutes;
  }

  String getRoundedText(StringLocalizer strloc)
  {
    if (roundedText != null)
    {
      return roundedText;
    }

    roundedText = format(roundedDays, roundedHours, roundedMinutes, strloc);

    return roundedText;
  }

  private String format(int pDays, int pHours, int pMinutes,
                        StringLocalizer strloc)
  {
    StringBuilder retval = new StringBuilder(32);

    if (pDays > 0)
    {
      retval.append(pDays)
            .append(strloc.getLocalString("Outlook.Appt.Abbrev.Day"));
    }

    if (pHours > 0)
    {
      if (retval.length() > 0)
      {
        retval.append(' ');
      }

      retval.append(pHours)
            .append(strloc.getLocalString("Outlook.Appt.Abbrev.Hour"));
    }

    if (pMinutes > 0)
    {
      if (retval.length() > 0)
      {
        retval.append(' ');
      }

      retval.append(pMinutes)
            .append(strloc.getLocalString("Outlook.Appt.Abbrev.Minute"));
    }

    // Zero parts are left out; if every part is zero the result is 0 followed by the hour
    // abbreviation.
    if (retval.length() == 0)
    {
      retval.append('0').append(
                     strloc.getLocalString("Outlook.Appt.Abbrev.Hour"));
    }

    return retval.toString();
  }
}
