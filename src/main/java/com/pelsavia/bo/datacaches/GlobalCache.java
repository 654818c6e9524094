package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.rules.GlobalCurve;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

/**
 * 
 * A cache for various global objects such as GlobalPreferences, default calendar etc.
 * */
public interface GlobalCache
{
    /**
     * Receives change notices for the tables an implementation watches; a null projectID marks a
     * change not tied to one row.
     */
    void timestampChanged(String dbID, String tableName, Integer projectID,
            int timestampType, Timestamp refreshStartPoint);

    /**
     * Return the default calendar. Looks up the default calendar from the cache. On a cache miss,
     * loads the default calendar using the specified <code>PTransaction</code> and caches
     * it following.
     * @param tran the <code>PTransaction</code> to use to load.
     * @return a <code>CalendarFacade</code> for the loaded default calendar.
     */
    CalendarFacade getDefaultCalendar(PTransaction tran)
        throws PhoenixException;

    /**
     * Clear the entry for default calendar in the cache.
     */
    void clearDefaultCalendar();

    /**
     * Cache some calendars. Looks up the calendars identified by <code>calendarIds</code>
     * in the cache. On a cache miss the implementation is
     * expected to load the calendars and cache the entries.
     * @param tran the <code>PTransaction</code> to use for loading.
     * @param calendarIds a <code>Collection</code> of Integers containing the calendarId
     * for the calendars to be loaded.
     */
    void cacheCalendars(PTransaction tran, Set<Integer> calendarIds)
        throws PhoenixException;

    /**
     * Return a calendar identified by <code>calendarId</code>. Looks up the calendar
     * from the cache. On a cache miss, loads the calendar using the specified
     * <code>PTransaction</code> and caches it following. 
     */
    CalendarFacade getCalendar(PTransaction tran, int calendarId)
        throws PhoenixException;

    /**
     * Clear all cached calendars.
     */
    void clearCalendarPool();

    /**
     * Clear financial periods.
     */
    void clearFinancialPeriods();

    /**
     * Returns the cached <code>GlobalPreferences</code>. If not found in the cache,
     * load <code>GlobalPreferences</code> using the specified <code>PTransaction</code> and
     * cache it before returning.
     *
     * @param tran the <code>PTransaction</code> to use for loading.
     * @return the <code>GlobalPreferences</code> that have been loaded or <code>null</code>
     * if loading was interrupted. 
     */
    GlobalPreferences getGlobalPreferences(PTransaction tran)
        throws PhoenixException;

    /**
     * Clear any cached <code>GlobalPreferences</code>.
     */
    void clearGlobalPreferences();

    /**
     * Returns the financial periods, loading them with the given transaction when none are cached.
     */
    List<FinancialPeriod> getFinancialPeriods(PTransaction tran)
        throws PhoenixException;

    /**
     * Returns the curve with the given id, loading and caching it on a miss.
     */
    GlobalCurve getGlobalCurve(PTransaction tran, int curveId)
        throws PhoenixException;

    /**
     * Drops every cached curve so the next getGlobalCurve reloads from the database.
     */
    void clearGlobalCurves()
        throws PhoenixException;
}
