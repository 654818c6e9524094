/*
 * Returns the calendar cache installed through setCalendarCache, falling back to the on-demand
 * singleton when none is set.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.bo.base.PSessionCommands;

public class CalendarCacheFactory
{
    private static CalendarCache s_instance = null;

    public static CalendarCache getCalendarCache(PSessionCommands session)
    {
        if (s_instance != null)
        {
            return s_instance;
        }

        // The session matters only when the singleton is first created.
        return OnDemandCalendarCache.getInstance(session);
    }

    public static void setCalendarCache(CalendarCache cache)
    {
        s_instance = cache;
    }
}
