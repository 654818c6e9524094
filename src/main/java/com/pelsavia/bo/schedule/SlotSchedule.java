/*
 * Holds an appointment's start instant and length in minutes, and clears the half-hour slots it
 * covers from per-day availability bitmasks. In each day's long, bit i stands for the half hour
 * starting at i*30 minutes, so 48 bits cover a day. clearSlots rounds the start with the same
 * thresholds as DateLabels and the length with Duration2. It then walks each covered day, reading
 * its mask from changedSlots, realDefaults or defaultSlots in that priority and writing any
 * altered mask back into changedSlots.
 */
package com.pelsavia.bo.schedule;

import com.pelsavia.infr.calendar.CalendarUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

public class SlotSchedule
{
  private long startTime;

  private int duration;

  void setStartTime(long val)
  {
    this.startTime = val;
  }

  long getStartTime()
  {
    return startTime;
  }

  void setDuration(int val)
  {
    this.duration = val;
  }

  int getDuration()
  {
    return duration;
  }

  public boolean clearSlots(long[] defaultSlots,
                            Map<Integer, Long> changedSlots, 
                            Map<Integer, Long> realDefaults)
  {
    boolean dataChanged = false;

    Date date = new Date(startTime);
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    int day = CalendarUtil.getDayIndex(calendar);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    // 0 for Sunday through 6 for Saturday, used to index defaultSlots.
    int weekDayIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 1);

    if (minute < 15)
    {
      minute = 0;
    }
    else if (minute < 45)
    {
      minute = 30;
    }
    else
    {
      minute = 0;
      hour += 1;

      if (hour > 23)
      {
        hour = 0;
        day += 1;
        // Rounding 23:50 up crosses midnight, so the day and the weekday advance too.
        weekDayIndex = (weekDayIndex + 1) % 7;
      }
    }

    Duration2 dur = new Duration2(this.duration);

    int endMinutes = minute + dur.getRoundedMinutes();
    int endHours = hour + dur.getRoundedHours();
    int endDays = day + dur.getRoundedDays();

    // Start and rounded minutes are each 0 or 30, so the sum is 0, 30 or 60, and 60 carries into
    // the hour.
    if (endMinutes > 30)
    {
      endMinutes = 0;
      endHours++;
    }

    if (endHours > 23)
    {
      endHours -= 24;
      endDays++;
    }

    int firstDay = day;

    for (; day <= endDays;)
    {
      // An end at exactly 00:00 on endDays covers nothing that day, so the loop stops before it.
      if (day == endDays && endHours == 0 && endMinutes == 0)
      {
        break;
      }

      long maskForDefault;
      
      Integer theDay = Integer.valueOf(day);
      
      Long changedSlotsForDay;
      Long nextDefault;
      long dateSlots;
      
      // Earlier results in changedSlots win, so repeated calls for several appointments add up
      // their cleared slots.
      changedSlotsForDay = changedSlots.get(theDay);
      if (changedSlotsForDay != null)
      {
        dateSlots = changedSlotsForDay.longValue();
      }
      else
      {
        nextDefault = realDefaults.get(theDay);
        
        if (nextDefault != null)
        {
          dateSlots = nextDefault.longValue();
        }
        else
        {
          dateSlots = defaultSlots[weekDayIndex];
        }
      }
      
      long orignalDateSlots = dateSlots;

      // half-hour slot indexes within the day
      int startSlot = hour * 2 + (minute == 30 ? 1 : 0);
      int endSlot = endHours * 2 + (endMinutes == 30 ? 1 : 0);

      // The first day clears from startSlot to endSlot, or to midnight (48) if the span goes on;
      // days in between lose every slot; the last day clears from 0 to endSlot. Example: 10:20 for
      // 50 minutes rounds to 10:30 to 11:30, clearing slots 21 and 22.
      if (day == firstDay)
      {
        if (day != endDays)
        {
          endSlot = 48;
        }
      }
      else if (day != endDays)
      {
        dateSlots = 0;
      }
      else
      {
        startSlot = 0;
      }

      maskForDefault = 0;
      
      // A mask that is already zero has nothing to clear and is left as is.
      if (dateSlots != 0)
      {
        for (int i = startSlot; i < endSlot; i++)
        {
          maskForDefault |= (1L << i);          
        }
        maskForDefault = ~maskForDefault;

        dateSlots &= maskForDefault;
      }
      
      // Only days whose mask actually changed are stored and reported through the return value.
      if (orignalDateSlots != dateSlots)
      {
        changedSlots.put(theDay, Long.valueOf(dateSlots));
        dataChanged = true;
      }
      
      weekDayIndex++;
      if (weekDayIndex > 6)
      {
        weekDayIndex = 0;
      }

      day++;
    }

    return dataChanged;
  }
}
