package com.pelsavia.pvapplets.common.calendar.model;

import java.util.Calendar;
import java.util.Date;

/**
 * Interface for calendar picker model.
 */
public interface DatePickerModel {

    /**
     * Initialize calendar date picker model
     * @param currentDate current date
     */
    void initializeModel(Calendar currentDate);

    /**
     * Gets year
     * @return year
     */
    int getYear();

    /**
     * Sets year
     * @param year New year
     */
    void setYear(int year);

    /**
     * Gets month
     * @return month
     */
    int getMonth();

    /**
     * Sets month
     * @param month New month
     */
    void setMonth(int month);

    /**
     * Sets day of month
     * @param dayOfMonth New day of month
     */
    void setDayOfMonth(int dayOfMonth);

    /**
     * Gets day of month
     * @return day of month
     */
    int getDayOfMonth();

    /**
     * Sets hour
     * @param newHour New hour
     */
    void setHour(int newHour);


    /**
     * Gets hour
     * @return hour
     */
    int getHour();

    /**
     * Gets date object
     * @return date object
     */
    Date getTime();

    /**
     * Sets minutes
     * @param newMinutes New minutes
     */
    void setMinutes(int newMinutes);

    /**
     * Gets minutes
     * @return minutes
     */
    int getMinutes();

    /**
     * Gets seconds
     * @return seconds
     */
    int getSeconds();

    /**
     * Sets seconds
     * @param second New second
     */
    void setSeconds(int second);

    /**
     * Gets millisecond
     * @return millisecond
     */
    int getMillisecond();

    /**
     * Sets millisecond
     * @param millisecond New millisecond
     */
    void setMillisecond(int millisecond);

    /**
     * Gets calendar
     * @return calendar
     */
    Calendar getCalendar();
}
