/*
 * Loads each calendar from the data layer the first time it is requested and keeps it by id for
 * reuse; the default calendar, the one flagged as default with no project, is loaded lazily in the
 * same way. A single static instance is created with the session of the first getInstance call,
 * and later sessions are ignored. clearCache drops everything, so the next requests load again.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.calendar.CalendarFacadeFactory;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.util.HashMap;
import java.util.Map;

/**
 * This is an on demand cache for calendars i.e. calendars are loaded on the fly
 * as and when needed.
 */
public final class OnDemandCalendarCache implements CalendarCache
{
    private static OnDemandCalendarCache s_instance;
    /**
     * Fields left out of every calendar load.
     */
    private static final String s_excludedFields =
        "ProjectName, ProjectCount, ResourceCount";

    protected CalendarFacade m_defaultCalendar;
    protected Map<String, CalendarFacade> m_calendarMap =
        new HashMap<String, CalendarFacade>();

    protected PSessionCommands m_session;

    private OnDemandCalendarCache(PSessionCommands session)
    {
        m_session = session;
    }

    public static OnDemandCalendarCache getInstance(PSessionCommands session)
    {
        if (s_instance == null)
        {
            s_instance = new OnDemandCalendarCache(session);
        }

        return s_instance;
    }

    /**
     * Uses the first calendar flagged as default with no project. If none is found or the load
     * fails, null is returned, a failure's stack trace is printed, and the next call queries
     * again.
     */
    public CalendarFacade getDefaultCalendar()
    {
        if (m_defaultCalendar == null)
        {
            try
            {
                BOCalendar[] calendars =
                    ClientDAOFactory.getInstance()
                    .getDAO(BOCalendar.class)
                    .load(m_session,
                          BOCalendarDef.BOCALENDAR_DEF.getAllFieldsExcept(s_excludedFields),
                          "DefaultFlag = 'Y' and ProjectId is null");

                if (calendars.length > 0)
                {
                    m_defaultCalendar =
                            CalendarFacadeFactory.createCalendarFacade(calendars[0]);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return m_defaultCalendar;
    }

    public void setDefaultCalendar(CalendarFacade calendar)
    {
        m_defaultCalendar = calendar;
    }

    /**
     * A null id yields the default calendar. Calendars that are not found or fail to load,
     * including ids ObjectId.fromString rejects, are not cached, so each later request for that id
     * tries again.
     */
    public CalendarFacade getCalendar(String calendarId)
    {
        if (calendarId == null)
        {
            return getDefaultCalendar();
        }

        CalendarFacade facade;

        if ((facade = m_calendarMap.get(calendarId)) == null)
        {
            try
            {
                BOCalendar calendar =
                    ClientDAOFactory.getInstance()
                    .getDAO(BOCalendar.class)
                    .load(m_session,
                          BOCalendarDef.BOCALENDAR_DEF.getAllFieldsExcept(s_excludedFields),
                          ObjectId.fromString(calendarId));

                if (calendar != null)
                {
                    facade = CalendarFacadeFactory.createCalendarFacade(calendar);
                    m_calendarMap.put(calendarId, facade);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return facade;
    }

    public void clearCache()
    {
        m_calendarMap.clear();
        m_defaultCalendar = null;
    }
}
