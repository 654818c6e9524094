package com.pelsavia.scheduler.cache;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.calendar.AbstractCalendarFacade;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.OOWorkTimeMap;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.scheduler.inf.Calendar2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Calendar used during scheduling. Its work time maps cannot be changed through the setters.
 *
 * @see Calendar2
 */
public class WorkCalendar extends AbstractCalendarFacade implements Calendar2 {
    private static final long serialVersionUID = -3829881632767057377L;

    /**
     * Not read anywhere in this class.
     */
    protected static final int cacheLimit = 2000;

    /** Shared work time map. */
    protected static final WorkTimeMap defaultWorkMap = new OOWorkTimeMap();

    /** Calendar id. */
    protected Integer baseCalendarId;

    /** Contains exceptional days of a calendar. */
    protected Map<Integer, CalendarDelta> deltaMap = new HashMap<Integer, CalendarDelta>();

    /** Work map for each of the seven days of a week. */
    protected WorkTimeMap[] dailyWorkMaps = new WorkTimeMap[7];

    /** Length of time of a week and work time of each day, in milliseconds. */
    protected int weekMillis, dailyWorkTimes[] = new int[7];

    /** Continuous work Y or N? */
    protected boolean continuous;

    /** Is calendar working? */
    protected boolean working;


    /** Creates a continuous calendar where every day is fully worked. */
    public WorkCalendar () {
        super();

        this.working = true;
        this.continuous = true;
        this.baseCalendarId = 0;
        // One week is 604800000 ms, which fits in an int.
        this.weekMillis = MILLIS_PER_DAY * 7;
        int minsInDay = 1440, digits = 1, days = 7;

        for (int i = 0; i < days; i++) {
            // Every day counts as fully worked.
            this.dailyWorkTimes[i] = MILLIS_PER_DAY;
            this.dailyWorkMaps[i] = new OOWorkTimeMap();
            // Minutes 0 to 1439 cover the whole day, so the last working minute starts at 23:59.
            this.dailyWorkMaps[i].setMinutes(0, minsInDay - digits); // 0 start minute, 23:59 end (last) minute
         }
     }

     /**
      * Retrieve the calendar deltas (exceptions) for this calendar.
      *
      * @return The calendar deltas (exceptions). See CalendarDelta for resolving values.
      */
     @Override
     protected Map<Integer, CalendarDelta> getCalendarDeltaMap() {
         return this.deltaMap;
     }

    /**
     * This calendar has no base calendar.
     *
     * @return Always <code>null</code>.
     */
    @Override
    protected Map<Integer, CalendarDelta> getBaseCalendarDeltaMap () {
        // Callers get null here, not an empty map, so they must handle null.
        return null;
    }

    /**
     * Database <q>Calendar ID</q> data.
     * @return The calendar id.
     */
    public Integer getCalendarId() {
        return this.baseCalendarId;
    }

    /**
     * Continuous flag of the calendar.
     * @return <code>true</code> continuous; <code>false</code> normal.
     */
    public boolean getContinuousFlag () {
        return this.continuous;
    }

    /**
     * Work time map of a day of the week.
     *
     * @param n Day of the week, 0-6.
     * @return <code>WorkTimeMap</code> for specified day.
     */
    public WorkTimeMap getDailyWorkMap(int n) {
        // An index outside 0-6 throws ArrayIndexOutOfBoundsException; getDailyWorkTime returns 0
        // in that case instead.
        return this.dailyWorkMaps[n];
    }

    /**
     * Work time of a day of the week, in milliseconds.
     * @param i Day of the week index into mapping.
     * @return The work time, or 0 if the index is outside 0-6.
     */
    public int getDailyWorkTime(int i) {
        // An index outside 0-6 returns 0, not an exception.
        if( i < 0 || i >= 7 ) {
            return 0;
        }
        else {
            return this.dailyWorkTimes[ i ];
        }
    }

    /**
     * Is the calendar working?
     * @return <code>true</code> working; <code>false</code> not working.
     */
    public boolean isWorking () {
        return working;
    }

    /**
     * Parse a time given as <code>hours</code> or <code>hours:minutes</code>.
     * @param time Text of a time.
     * @return The time in milliseconds.
     */
    protected static long parseHours (String time) {
        // "8" gives 8 × 3600000 = 28800000 ms. "7:30" gives 25200000 + 30 × 3600000 / 60 =
        // 27000000 ms.
        int i = time.indexOf( ':' );
        long result;
        if( i < 0 ) {
            result = Long.parseLong(time) * MILLIS_PER_HOUR;
        }
        else {
            // Minutes are multiplied before dividing by 60, so no precision is lost. Text that is
            // not a number makes parseLong throw NumberFormatException, and a null time throws
            // NullPointerException.
            result = Long.parseLong(time.substring(0, i)) * MILLIS_PER_HOUR
                    + Long.parseLong(time.substring(i + 1)) * MILLIS_PER_HOUR / 60L;
        }
        return result;
    }

    /**
     * Set whether the calendar is working.
     * @param isWorking <code>true</code> working; <code>false</code> not working.
     */
    public void setWorking (boolean isWorking) {
        this.working = isWorking;
    }

    public void setDailyWorkMap(int dayNumber, WorkTimeMap dayMap) throws PhoenixException {
        // The work maps are fixed by the constructor, so any attempt to set them fails with this
        // exception.
        throw new PhoenixException("Not Supported in scheduling");
    }

    public void setDayWorkMap(Calendar date, WorkTimeMap dayMap)
            throws PhoenixException {
        // Setting the work map for a single date is refused in the same way.
        throw new PhoenixException("Not Supported in scheduling");
    }
} // Class ends here.
