package com.pelsavia.infr.calendar;

import java.io.Serializable;

/**
 * Day-long map of working time, in which minutes are grouped into slots of RESOLUTION minutes.
 */
public interface WorkTimeMap extends Serializable
{
    /**
     *  How many minutes is represented in the working minutes map.
     */
    public static final int RESOLUTION = 30;
    /**
     * Last minute of a day, 1439. Valid minutes run from 0 to 1439.
     */
    public static final int MAX_MINUTE_INDEX = (24 * 60) - 1;
    
    /**
     *  Turn on minutes in the working map, where a minute is defined to be
     *  (optionally) partially occupied by minuteStart and minuteFinish
     */
    public void setMinutes(int minuteStart, int minuteEnd);

    public boolean isMinuteOn(int minute);
    /**
     * Methods in this group return -1 when no matching minute exists in the searched direction.
     */
    public int nextMinuteOn(int start);
    public int nextMinuteOff(int start);
    public int lastMinuteOn(int start);
    public int lastMinuteOff(int start);
    
    public int getWorkTime();
    public long getTimeMap();
}
