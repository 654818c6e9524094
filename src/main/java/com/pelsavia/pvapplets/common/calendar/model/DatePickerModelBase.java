/*
 * Holds a date and time as seven separate int fields, filled from a Calendar at construction or by
 * initializeModel and rebuilt into a new Calendar or Date on request. The month, day, hour,
 * minute, second and millisecond setters clamp out-of-range input to the nearest bound instead of
 * rejecting it. The year is stored as given.
 */
package com.pelsavia.pvapplets.common.calendar.model;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Base implementation of date picker model
 */
public class DatePickerModelBase implements DatePickerModel {

    private static final int MIN_HOUR = 0;
    public static final int MAX_HOUR = 23;
    private static final int MIN_MINUTES = 0;
    private static final int MAX_MINUTES = 59;
    private static final int MIN_SECOND = 0;
    private static final int MAX_SECOND = 59;
    private static final int MIN_MILLISECOND = 0;
    private static final int MAX_MILLISECOND = 999;
    /**
     * Months use Calendar's zero-based constants, so the range is 0 to 11.
     */
    private static final int MIN_MONTH = Calendar.JANUARY;
    private static final int MAX_MONTH = Calendar.DECEMBER;
    private static final int MIN_DAYOFMONTH = 1;
    /**
     * The day bound is 31 for every month; it does not depend on m_Month or m_Year.
     */
    private static final int MAX_DAYOFMONTH = 31;

    private int m_Month;
    private int m_Year;
    private int m_dayOfMonth;
    private int m_hourOfDay;
    private int m_minute;
    private int m_second;
    private int m_millisecond;

    /**
     * Constructor for DatePickerModel
     * @param currentDate current date
     */
    public DatePickerModelBase(Calendar currentDate) {
        initializeModel(currentDate);
    }

    @Override
    public final void initializeModel(Calendar currentDate) {
        m_Year = currentDate.get(Calendar.YEAR);
        m_Month = currentDate.get(Calendar.MONTH);
        m_dayOfMonth = currentDate.get(Calendar.DATE);
        m_hourOfDay = currentDate.get(Calendar.HOUR_OF_DAY);
        m_minute = currentDate.get(Calendar.MINUTE);
        m_second = currentDate.get(Calendar.SECOND);
        m_millisecond = currentDate.get(Calendar.MILLISECOND);
    }

    @Override
    public int getYear() {
        return m_Year;
    }

    @Override
    public void setYear(int year) {
        m_Year = year;
    }

    @Override
    public int getMonth() {
        return m_Month;
    }

    @Override
    public void setMonth(int month) {
        // Example: setMonth(12) stores DECEMBER (11), and setMonth(-1) stores JANUARY (0).
        if (month < MIN_MONTH) {
            m_Month = MIN_MONTH;
        } else if (month > MAX_MONTH) {
            m_Month = MAX_MONTH;
        } else {
            m_Month = month;
        }
    }

    @Override
    public void setDayOfMonth(int newDayOfMonth) {

        if (newDayOfMonth < MIN_DAYOFMONTH) {
            m_dayOfMonth = MIN_DAYOFMONTH;
        } else if (newDayOfMonth > MAX_DAYOFMONTH) {
            m_dayOfMonth = MAX_DAYOFMONTH;
        } else {
            m_dayOfMonth = newDayOfMonth;
        }
    }

    @Override
    public int getDayOfMonth() {
        return m_dayOfMonth;
    }

    @Override
    public void setHour(int newHour) {
        // Example: setHour(24) stores 23. Hours follow the 0 to 23 HOUR_OF_DAY scale, not a
        // 12-hour clock.
        if (newHour < MIN_HOUR) {
            m_hourOfDay = MIN_HOUR;
        } else if (newHour > MAX_HOUR) {
            m_hourOfDay = MAX_HOUR;
        } else {
            m_hourOfDay = newHour;
        }
    }

    @Override
    public int getHour() {
        return m_hourOfDay;
    }

    @Override
    public void setMinutes(int newMinutes) {
        if (newMinutes < MIN_MINUTES) {
            m_minute = MIN_MINUTES;
        } else if (newMinutes > MAX_MINUTES) {
            m_minute = MAX_MINUTES;
        } else {
            m_minute = newMinutes;
        }
    }

    @Override
    public int getMinutes() {
        return m_minute;
    }

    @Override
    public int getSeconds() {
        return m_second;
    }

    @Override
    public void setSeconds(int second) {
        if (second < MIN_SECOND) {
            m_second = MIN_SECOND;
        } else if (second > MAX_SECOND) {
            m_second = MAX_SECOND;
        } else {
            m_second = second;
        }
    }

    @Override
    public int getMillisecond() {
        return m_millisecond;
    }

    @Override
    public void setMillisecond(int millisecond) {
        if (millisecond < MIN_MILLISECOND) {
            m_millisecond = MIN_MILLISECOND;
        } else if (millisecond > MAX_MILLISECOND) {
            m_millisecond = MAX_MILLISECOND;
        } else {
            m_millisecond = millisecond;
        }
    }

    @Override
    public Calendar getCalendar() {
        // Each call builds a new Calendar in the default locale and time zone, so changes a caller
        // makes to it do not reach the model. All seven stored fields overwrite the instance's
        // current-time values.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.set(Calendar.YEAR, m_Year);
        cal.set(Calendar.MONTH, m_Month);
        cal.set(Calendar.DATE, m_dayOfMonth);
        cal.set(Calendar.HOUR_OF_DAY, m_hourOfDay);
        cal.set(Calendar.MINUTE, m_minute);
        cal.set(Calendar.SECOND, m_second);
        cal.set(Calendar.MILLISECOND, m_millisecond);
        return cal;
    }

    @Override
    public Date getTime() {
        // Goes through getCalendar, so the Date reflects the stored fields read in the default
        // time zone.
        return getCalendar().getTime();
    }
}
